/*
 * Fetches one hospital's department data and pushes it to the attached view. loadHospitalMessage
 * packs the two codes into a JSON map and sends it through the server API on an IO thread. Results
 * are delivered on the main thread, and each callback checks that the view is still attached
 * before touching it. A non-null body is parsed into a HospitalMessageBean and shown, a null body
 * shows the empty state, and a stream error shows a translated message.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.HospitalMessageBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.HospitalMessageView;
import com.mellalin.nosmoking.util.ErrorsUtils;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.HttpParamsUtils;
import com.lzy.okgo.model.Response;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * 获取医院信息
 */

public class HospitalMessagePresenter extends BasePresenter<HospitalMessageView> {

    //获取医院信息
    public void loadHospitalMessage(String hosCode, String hosDistrictCode){
        // Shows loading before the request is even built; the subscribe hook below can call
        // showLoading again, so the view receives it once or twice.
        if (isViewAttached()){
            getView().showLoading();
        }
        // The two keys become the request JSON fields, e.g. codes "H1" and "D2" give
        // {"hosCode":"H1","hosDistrictCode":"D2"} (HashMap key order is not fixed).
        HashMap<String , String> map = new HashMap<>();
        map.put("hosCode" , hosCode);
        map.put("hosDistrictCode" , hosDistrictCode);
        // Network work runs on the IO scheduler and results are observed on the Android main
        // thread, so every view call in the observer happens on the UI thread.
        ServerApi.getDepartmentList(HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(map)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()){
                            getView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Each response item is passed to handleResponse, which decides between
                    // showing data and the empty state.
                    @Override
                    public void onNext(Response<String> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is turned into display text by
                        // ErrorsUtils.errors; the view never sees the Throwable itself.
                        String message = e.getMessage();
                        if (isViewAttached()){
                            String err = ErrorsUtils.errors(message);
                            getView().showError(err);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is hidden in this callback, after the stream finishes normally.
                        if (isViewAttached()){
                            getView().hideLoading();
                        }
                    }

                    // Parsing happens before the attach check, so a body is parsed even if the
                    // view has already detached.
                    private void handleResponse(Response<String> response){
                        String body = response.body();
                        // A null body counts as "no data" and shows the empty state, whereas a
                        // body that parses to null shows nothing at all.
                        if (body != null){
                            HospitalMessageBean hospitalMessageBean = GsonUtils.fromJson(body, HospitalMessageBean.class);
                            if (isViewAttached()){
                                if (hospitalMessageBean != null){
                                    getView().showHospitalMessage(hospitalMessageBean);
                                }
                            }

                        }else {
                            if (isViewAttached()){
                                getView().showEmpty();
                            }
                        }
                    }
                });
    }
}
