/*
 * Requests one location fix from the Baidu location SDK and reports it to a CnsLocationListener. A
 * lazily created shared instance exposes getloc, which sets the coordinate type to gcj02 and hands
 * off to getLocwithCoorType. That method builds a new LocationClient, configures it, registers a
 * listener and starts it. The listener stops the client on the first recognised result and turns
 * it into a LocateInfo, with optional CountryInfo address details, for onSuccess, or into a
 * LocateError for onFailure. Result types outside the switch produce no callback and do not stop
 * the client.
 */
package spa.lyh.cn.ft_location.location.locate;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import spa.lyh.cn.ft_location.location.listener.CnsLocationListener;
import spa.lyh.cn.ft_location.location.model.CountryInfo;
import spa.lyh.cn.ft_location.location.model.LocateError;
import spa.lyh.cn.ft_location.location.model.LocateInfo;

public class CnsLocationInfo {

    private static CnsLocationInfo instance = null;
    /**
     * 默认要获取地址信息
     */
    private boolean IsNeedAddress = true;
    /**
     * Replaced on every request, and the result callback reads this field to stop the client.
     */
    private LocationClient mLocationClient;

    public static CnsLocationInfo getInstance() {

        // The first check skips the lock once the instance exists; the second, inside the lock,
        // keeps two racing threads from each creating one.
        if (null == instance) {
            synchronized (CnsLocationInfo.class) {
                if (null == instance) {
                    instance = new CnsLocationInfo();
                }
            }
        }
        return instance;
    }

    /**
     * 获取定位信息
     *
     * @param context
     * @param listener 定位结果回调
     */
    public void getloc(Context context, final CnsLocationListener listener) {
        // Requests always use gcj02 coordinates, because the method that takes a coordinate type
        // is private.
        String coorType = "gcj02";
        getLocwithCoorType(context, coorType, listener);

    }

    /**
     * Exceptions during client setup are caught and printed, and the listener then gets no
     * callback at all.
     */
    private void getLocwithCoorType(Context context, String coorType, final CnsLocationListener listener) {

        try {
            // Privacy consent is set before the client is constructed.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(context);
            // 定位初始化
            LocationClientOption option = new LocationClientOption();
            option.setCoorType(coorType); // 设置坐标类型
            option.setOpenGps(true); // 打开gps
            // The same flag is checked in the callback when deciding whether to build CountryInfo.
            option.setIsNeedAddress(IsNeedAddress); // 是否获取地址信息
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    LocateError locateError = new LocateError();
                    LocateInfo locateInfo = new LocateInfo();
                    // Each handled case stops the client first, so it stops after one handled
                    // result.
                    switch (location.getLocType()) {
                        case BDLocation.TypeGpsLocation:// GPS定位结果
                        case BDLocation.TypeNetWorkLocation:
                        // Codes 66 and 68 take the same success path as GPS and network results.
                        case 66:
                        case 68:
                            mLocationClient.stop();
                            locateInfo.setLatitude(location.getLatitude());
                            locateInfo.setLongitude(location.getLongitude());
                            locateInfo.setRadius(location.getRadius());
                            // isChina is true only for LOCATION_WHERE_IN_CN, and every other value
                            // gives false.
                            if (location.getLocationWhere() == BDLocation.LOCATION_WHERE_IN_CN) {
                                locateInfo.setChina(true);
                            } else {
                                locateInfo.setChina(false);
                            }
                            //判断是否需要报告城市信息
                            if (IsNeedAddress) {
                                // Address parts are copied straight from the SDK result into a new
                                // CountryInfo that is attached to the LocateInfo.
                                CountryInfo countryInfo = new CountryInfo();
                                countryInfo.setAddr(location.getAddrStr());
                                countryInfo.setCity(location.getCity());
                                countryInfo.setCountry(location.getCountry());
                                countryInfo.setCountryCode(location.getCountryCode());
                                countryInfo.setDistrict(location.getDistrict());
                                countryInfo.setProvince(location.getProvince());
                                countryInfo.setStreet(location.getStreet());
                                locateInfo.setCountryInfo(countryInfo);
                            }
                            listener.onSuccess(locateInfo);
                            break;

                        // Each failure branch uses the SDK's type constant or the literal code as
                        // the error code, so callers can compare it with BDLocation constants or
                        // with 505 and 162.
                        case BDLocation.TypeServerError:
                            mLocationClient.stop();
                            locateError.setErrorCode(BDLocation.TypeServerError);
                            locateError.setErrorMsg("服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位");
                            listener.onFailure(locateError);
                            break;
                        case BDLocation.TypeNetWorkException:
                            mLocationClient.stop();
                            locateError.setErrorCode(BDLocation.TypeNetWorkException);
                            locateError.setErrorMsg("网络异常，没有成功向服务器发起请求，请确认当前测试手机网络是否通畅，尝试重新请求定位");
                            listener.onFailure(locateError);
                            break;
                        case BDLocation.TypeCriteriaException:
                            mLocationClient.stop();
                            locateError.setErrorCode(BDLocation.TypeCriteriaException);
                            locateError.setErrorMsg("无法获取有效定位依据，定位失败，请检查运营商网络或者WiFi网络是否正常开启，尝试重新请求定位");
                            listener.onFailure(locateError);
                            break;
                        case 505:
                            mLocationClient.stop();
                            locateError.setErrorCode(505);
                            locateError.setErrorMsg("AK不存在或者非法，请按照说明文档重新申请AK");
                            listener.onFailure(locateError);
                            break;
                        case 162:
                            mLocationClient.stop();
                            locateError.setErrorCode(162);
                            locateError.setErrorMsg("请求串密文解析失败，一般是由于客户端SO文件加载失败造成，请严格参照开发指南或demo开发，放入对应SO文件");
                            listener.onFailure(locateError);
                            break;
                    }
                }
            });
            mLocationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
