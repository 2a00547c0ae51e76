/*
 * Loads hospitals for a list view and flattens them so that each hospital district becomes its own
 * list entry. loadHospitals builds one of two JSON parameter sets depending on whether a name is
 * given, requests getHospitalList on the io scheduler and handles the reply on the main thread.
 * The reply is parsed as HospitalListBean; each record either expands into one new RecordBean per
 * district, combining district location data with the parent hospital's image, link, phone, type
 * and intro, or is copied into a single new RecordBean. Missing text fields get fixed defaults,
 * and the resulting list goes to showList.
 */
package com.mellalin.nosmoking.presenter;

import com.mellalin.nosmoking.bean.HospitalListBean;
import com.mellalin.nosmoking.api.ServerApi;
import com.mellalin.nosmoking.mvp.base.BasePresenter;
import com.mellalin.nosmoking.mvp.view.ListView2;
import com.mellalin.nosmoking.util.ErrorsUtils;
import com.mellalin.nosmoking.util.GsonUtils;
import com.mellalin.nosmoking.util.HttpParamsUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalPresenter extends BasePresenter<ListView2<HospitalListBean.RecordBean>> {
    /**
     * hosName decides the request: non-null means a name search with area, type and searchType;
     * null means a lookup by area code alone.
     */
    public void loadHospitals(String hosName, String areaCode, String type, String searchType) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Both branches use only string values and encode the same map; the keys differ, with area
        // in the search shape and areaCode in the area-only shape.
        Map<String, String> params = new HashMap<>();
        HttpParams httpParams;
        if (hosName != null) {
            // Search shape: hosName "City", areaCode "01", type "1" and searchType "2" give the
            // keys hosName, area, isCommunity and searchType, with the areaCode argument sent
            // under the name area.
            params.put("hosName", hosName);
            params.put("area", areaCode);
            params.put("isCommunity", type);
            params.put("searchType", searchType);
            httpParams = HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params));
        } else {
            // Area-only shape: type and searchType are ignored, and only areaCode and isCommunity
            // are sent.
            params.put("areaCode", areaCode);
            params.put("isCommunity","");
            httpParams = HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params));
        }
        Observable<Response<String>> observable = ServerApi.getHospitalList(httpParams);
        // As in the other presenters, doOnSubscribe sits below subscribeOn, so the view gets a
        // second showLoading on the subscribing thread.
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

                               // All parsing and flattening run on the main thread after
                               // observeOn, and only while a view is attached; a null body gives
                               // showEmpty instead.
                               private void handleResponse(Response<String> response) {
                                   String string = response.body();
                                   if (string != null) {
                                       if (isViewAttached()) {
                                           // getRecord is called directly on the parsed bean, so
                                           // the reply must parse to a HospitalListBean with a
                                           // record list.
                                           List<HospitalListBean.RecordBean> record = GsonUtils.fromJson(string, HospitalListBean.class).getRecord();
                                           // Fresh output list: its entries are new RecordBean
                                           // objects, so when records exist the parsed beans
                                           // themselves never reach the view.
                                           List<HospitalListBean.RecordBean> data = new ArrayList<>();
                                           if (record.size() > 0) {
                                               for (int i = 0; i < record.size(); i++) {
                                                   HospitalListBean.RecordBean r = record.get(i);
                                                   List<HospitalListBean.RecordBean.HospitalDistrictBean> hospitalDistrict = r.getHospitalDistrict();
                                                   // one entry per district; hospitals without districts are taken as they are
                                                   if (hospitalDistrict != null && hospitalDistrict.size() > 0) {
                                                       // Example: a hospital with three districts and a
                                                       // second with none produce four entries, three from
                                                       // this loop and one from the else branch, in parsed
                                                       // order.
                                                       for (int j = 0; j < hospitalDistrict.size(); j++) {
                                                           HospitalListBean.RecordBean.HospitalDistrictBean bean = hospitalDistrict.get(j);
                                                           // District fields take over identity and location:
                                                           // the entry gets the district's hoscode as hosCode
                                                           // and the district name as hosName, replacing the
                                                           // hospital's own name.
                                                           String hoscode = bean.getHoscode();
                                                           String hosDistrictName = bean.getHosDistrictName();
                                                           String hosDistrictCode = bean.getHosDistrictCode();
                                                           String latitude = bean.getLatitude() == null ? "" : bean.getLatitude();
                                                           String longitude = bean.getLongitude() == null ? "" : bean.getLongitude();
                                                           // The district's hosTraffic value is stored in the
                                                           // entry's hosDistrictAddr field, not under its own
                                                           // name.
                                                           String hosTraffic = bean.getHosTraffic() == null ? "" : bean.getHosTraffic();
                                                           // best defaults to "N" when absent; phone, type and
                                                           // type flag default to "0", intro to the placeholder
                                                           // "暂无", and the other text fields to empty strings.
                                                           String best = bean.getBest() == null ? "N" : bean.getBest();
                                                           // Image, link, phone, type flag, intro and type come
                                                           // from the parent hospital, so every district of one
                                                           // hospital shares them.
                                                           String imgUrl = r.getImgUrl() == null ? "" : r.getImgUrl();
                                                           String link = r.getLink() == null ? "" : r.getLink();
                                                           String hosphone = r.getHosphone() == null ? "0" : r.getHosphone();
                                                           String hosTypeFlag = r.getHosTypeFlag() == null ? "0" : r.getHosTypeFlag();
                                                           String intro = r.getHosIntro() == null ? "暂无" : r.getHosIntro();
                                                           String hosType = r.getHosType() == null ? "0" : r.getHosType();
                                                           // Only the fields set below reach the view; anything
                                                           // else on the district or hospital, such as the
                                                           // district list itself, is not carried into the
                                                           // entry.
                                                           HospitalListBean.RecordBean re = new HospitalListBean.RecordBean();
                                                           re.setHosCode(hoscode);
                                                           re.setHosName(hosDistrictName);
                                                           re.setHosDistrictCode(hosDistrictCode);
                                                           re.setLatitude(latitude);
                                                           re.setLongitude(longitude);
                                                           re.setHosType(hosType);
                                                           re.setHosDistrictAddr(hosTraffic);
                                                           re.setHosIntro(intro);
                                                           re.setBest(best);
                                                           re.setLink(link);
                                                           re.setImgUrl(imgUrl);
                                                           re.setHosphone(hosphone);
                                                           re.setHosTypeFlag(hosTypeFlag);
                                                           data.add(re);
                                                       }
                                                   } else {
                                                       // Hospital without districts: its own code and name
                                                       // are copied without defaults, so a null there stays
                                                       // null, while the remaining fields get the same
                                                       // defaults as district entries.
                                                       String hosCode = r.getHosCode();
                                                       String hosName = r.getHosName();
                                                       String hosIntro = r.getHosIntro() == null ? "暂无" : r.getHosIntro();
                                                       // In this branch, location and district code come
                                                       // from the hospital record itself.
                                                       String hosDistrictCode = r.getHosDistrictCode() == null ? "" : r.getHosDistrictCode();
                                                       String latitude = r.getLatitude() == null ? "" : r.getLatitude();
                                                       String longitude = r.getLongitude() == null ? "" : r.getLongitude();
                                                       String hosTraffic = r.getHosTraffic() == null ? "" : r.getHosTraffic();
                                                       String best = r.getBest() == null ? "N" : r.getBest();
                                                       String imgUrl = r.getImgUrl() == null ? "" : r.getImgUrl();
                                                       String link = r.getLink() == null ? "" : r.getLink();
                                                       String hosTypeFlag = r.getHosTypeFlag() == null ? "0" : r.getHosTypeFlag();
                                                       String hosphone = r.getHosphone() == null ? "0" : r.getHosphone();
                                                       String hosType = r.getHosType() == null ? "0" : r.getHosType();
                                                       HospitalListBean.RecordBean recordBean = new HospitalListBean.RecordBean();
                                                       recordBean.setHosCode(hosCode);
                                                       recordBean.setHosName(hosName);
                                                       recordBean.setHosDistrictCode(hosDistrictCode);
                                                       recordBean.setLatitude(latitude);
                                                       recordBean.setLink(link);
                                                       recordBean.setHosIntro(hosIntro);
                                                       recordBean.setLongitude(longitude);
                                                       recordBean.setHosType(hosType);
                                                       recordBean.setHosDistrictAddr(hosTraffic);
                                                       recordBean.setBest(best);
                                                       recordBean.setImgUrl(imgUrl);
                                                       recordBean.setHosphone(hosphone);
                                                       recordBean.setHosTypeFlag(hosTypeFlag);
                                                       data.add(recordBean);
                                                   }
                                               }
                                               // showList receives the flattened list, which is
                                               // longer than record when a hospital has several
                                               // districts.
                                               getView().showList(data);
                                           } else {
                                               // Reached when record is empty: the parsed empty
                                               // list itself goes to showList.
                                               getView().showList(record);
                                           }
                                       }
                                   } else {
                                       if (isViewAttached()) {
                                           getView().showEmpty();
                                       }
                                   }
                               }

                               // Request failures reach the view as text that ErrorsUtils builds
                               // from the exception message.
                               @Override
                               public void onError(Throwable e) {
                                   String message = e.getMessage();
                                   if (isViewAttached()) {
                                       String err = ErrorsUtils.errors(message);
                                       getView().showError(err);
                                   }
                               }

                               // Only place hideLoading is called, after a normal finish.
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
