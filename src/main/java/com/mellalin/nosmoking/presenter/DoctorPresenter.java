/*
 * Loads the doctors of one hospital department for an ItemView. loadDoctors shows loading, sends
 * hosCode, depId and a fixed isScheduleDoctor flag as JSON through ServerApi.getDoctorList, runs
 * the request on the io scheduler and delivers on the main thread. A parsed DoctorListBean goes to
 * showItem, a null body to showEmpty, and errors to showError after ErrorsUtils converts the
 * message.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.DoctorListBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.ItemView;
import com.mellalin.nosmoking.util.ErrorsUtils;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.HttpParamsUtils;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class DoctorPresenter extends BasePresenter<ItemView> {
    public void loadDoctors(String hosCode, String depId) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // All three values are strings; hosCode "H1" and depId "7" give the keys hosCode, depId
        // and isScheduleDoctor, the last always "0", in HashMap order.
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("depId", depId);
        params.put("isScheduleDoctor", "0");

        Observable<Response<String>> observable = ServerApi.getDoctorList(HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)));
        // doOnSubscribe follows subscribeOn, so its showLoading runs on the subscribing thread and
        // repeats the one above.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        if (isViewAttached()) {
                            getView().showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                               @Override
                               public void onSubscribe(Disposable d) {
                               }

                               @Override
                               public void onNext(Response<String> response) {
                                   handleResponse(response);
                               }

                               // Gson runs only after the view check passes, so nothing is parsed
                               // once detachView has cleared the view; a body that parses to null
                               // leaves the view without any result callback.
                               private void handleResponse(Response<String> response) {
                                   String body = response.body();
                                   if (body != null) {
                                       if (isViewAttached()) {
                                           DoctorListBean data = GsonUtils.fromJson(body, DoctorListBean.class);
                                           if (data != null) {
                                               getView().showItem(data);
                                           }
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getView().showEmpty();
                                       }
                                   }
                               }

                               // A null exception message reaches ErrorsUtils as null.
                               @Override
                               public void onError(Throwable e) {
                                   String message = e.getMessage();
                                   if (isViewAttached()) {
                                       String err = ErrorsUtils.errors(message);
                                       getView().showError(err);
                                   }
                               }

                               // hideLoading is reached only here, after a normal finish of the
                               // request.
                               @Override
                               public void onComplete() {
                                   if (isViewAttached()) {
                                       getView().hideLoading();
                                   }
                               }
                           }
                );
    }
}
