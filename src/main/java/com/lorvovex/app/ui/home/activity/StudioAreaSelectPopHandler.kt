package com.lorvovex.app.ui.home.activity

import navigation.MapNavigator
import com.lorvovex.app.util.ToastUtil as AppUiUtil

/**
 * Opens the chosen map app with the studio as the destination.
 */
internal class StudioAreaSelectPopHandler(private val activity: StudioAreaActivity) :
    (String) -> Unit {

    override fun invoke(title: String) {
        activity.popupWindow?.dismiss()
        try {
            // Titles are matched against the fixed mapAppNames rather than mapNames. The origin is
            // passed as 0.0, 0.0 instead of a saved location.
            when (title) {
                activity.mapAppNames[0] -> MapNavigator.openGaodeMap(activity, 0.0, 0.0,
                    activity.myLocationLabel, activity.studioLatitude, activity.studioLongitude,
                    activity.address
                )

                activity.mapAppNames[1] -> MapNavigator.openBaiduMap(activity, 0.0, 0.0,
                    activity.myLocationLabel, activity.studioLatitude, activity.studioLongitude,
                    activity.address
                )

                activity.mapAppNames[2] -> MapNavigator.openTencentMap(activity, 0.0, 0.0,
                    activity.myLocationLabel, activity.studioLatitude, activity.studioLongitude,
                    activity.address
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The app name in the toast is taken from mapNames at the same index as the matched
            // title.
            AppUiUtil.showToast(
                "尚未安装" + when (title) {
                    activity.mapAppNames[0] -> activity.mapNames[0]
                    activity.mapAppNames[1] -> activity.mapNames[1]
                    else -> activity.mapNames[2]
                }
                        + "地图"
            )
        }
    }
}
