/*
 * Shows a dialog built from the dialog_bmi_info layout with the shared dialog theme. newInstance
 * attaches an empty argument bundle, and initDialog wires the confirm view so it dismisses the
 * dialog.
 */
package com.mellalin.nosmoking.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseDialogFragment;

public class BmiInfoDialog extends BaseDialogFragment {
    public static BmiInfoDialog newInstance() {
        Bundle bundle = new Bundle();
        BmiInfoDialog dialog = new BmiInfoDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getThemeResId() {
        return R.style.dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bmi_info;
    }

    @Override
    protected String getFragmentTag() {
        // The simple class name is the tag, so each dialog class gets its own tag.
        return this.getClass().getSimpleName();
    }

    @Override
    protected void initDialog(Bundle bundle) {
        super.initDialog(bundle);

        findView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
