/*
 * Step-counting screen: initView looks up the step counter and step detector sensors and registers
 * this activity for both at the fastest rate. onSensorChanged updates the text and a round
 * progress bar with max 100, and onDestroy unregisters. The counter sensor shows its reported
 * total directly. The detector adds one per detected step to stepCount. Both write the same text
 * view, so whichever event arrives last sets what is shown.
 */
package com.mellalin.nosmoking.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mellalin.nosmoking.R;
import com.mellalin.nosmoking.base.BaseActivity;
import com.mellalin.nosmoking.ui.views.RoundProgressBar;
import com.mellalin.nosmoking.util.ToolbarHelper;

public class StepActivity extends BaseActivity implements SensorEventListener {

	private RoundProgressBar progressBar;
	private TextView stepText;
	/**
	 * Running total from detector events since this screen was created; starts at 0 and is lost
	 * with the activity.
	 */
	private float stepCount;

	@Override
	public void bindPresenter(Context context) {

	}

	@Override
	public void initData(Bundle bundle) {

	}

	@Override
	protected void setupToolbar(ToolbarHelper helper) {
		helper.setPic(R.mipmap.left);
		helper.setTitle("健康记步");
		helper.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivitiesOf(StepActivity.class);
			}
		});
	}

	@Override
	public void showError(String message) {

	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showEmpty() {

	}

	@Override
	public void initView(View view) {
		progressBar = findView(R.id.roundProgressBar1);
		stepText = findView(R.id.tv_step);
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// getDefaultSensor returns null on a device without that sensor, and the debug text below
		// then prints "null" for it.
		Sensor mStepCount = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
		Sensor mStepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
		stepText.setText("mStepCount : " + mStepCount + "   mStepDetector " + mStepDetector);
		// With max 100 and progress set to steps divided by 100, the bar fills at 10,000 steps.
		progressBar.setMax(100);
		sensorManager.registerListener(StepActivity.this, mStepDetector, SensorManager.SENSOR_DELAY_FASTEST);
		sensorManager.registerListener(StepActivity.this, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
	}

	@Override
	protected void onDestroy() {
		// The listeners registered in initView are released with the screen.
		((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(this);
		super.onDestroy();
	}

	@Override
	public View createView() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_step;
	}

	@Override
	public void setListeners() {

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int arg1) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
			// The counter reports a cumulative float total, so the text reads for example "2350.0"
			// and the bar gets (int)(2350.0 / 100) = 23.
			stepText.setText("您已步行" + event.values[0] + "步");
			progressBar.setProgress((int) (event.values[0] / 100));
		}
		if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
			// A detector event carries 1.0 for one step; each such event adds one, e.g. 150 events
			// give stepCount 150.0 and progress 1.
			if (event.values[0] == 1.0) {
				stepCount += 1;
				stepText.setText("您已步行" + stepCount + "步");
				progressBar.setProgress((int) (stepCount / 100));
			}
		}
	}

	@Override
	public void widgetClick(View v) {
		switch (v.getId()) {
		}
	}
}
