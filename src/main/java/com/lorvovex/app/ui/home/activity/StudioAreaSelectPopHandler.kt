/*
 * Receives the title chosen in the studio area's map popup, closes the popup, and opens a route to
 * the studio in the map app whose label matches. Titles are compared with mapAppNames at indexes
 * 0, 1 and 2, and each index selects one route call. A title that matches none of them starts
 * nothing and shows no toast.
 */
package com.lorvovex.app.ui.home.activity

import app.util.MiscUtils
import com.lorvovex.app.util.ToastUtil

internal class StudioAreaSelectPopHandler(private val activity: StudioAreaActivity) :
    (String) -> Unit {

    override fun invoke(title: String) {
        activity.selectPop?.dismiss()
        // Any exception thrown by a route call is caught and printed, and then a toast reports
        // that the app is not installed.
        try {
            when (title) {
                // Each route targets the studio's coordinates and address, with myLocationLabel as
                // the start label.
                activity.mapAppNames[0] -> MiscUtils.openAmapRoute(activity, 0.0, 0.0,
                    activity.myLocationLabel, activity.studioLatitude, activity.studioLongitude,
                    activity.address
                )

                activity.mapAppNames[1] -> MiscUtils.openBaiduMapRoute(activity, 0.0, 0.0,
                    activity.myLocationLabel, activity.studioLatitude, activity.studioLongitude,
                    activity.address
                )

                activity.mapAppNames[2] -> MiscUtils.openTencentMapRoute(activity, 0.0, 0.0,
                    activity.myLocationLabel, activity.studioLatitude, activity.studioLongitude,
                    activity.address
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The toast names the app of the matched title.
            ToastUtil.show(
                "尚未安装" + when (title) {
                    activity.mapAppNames[0] -> "高德"
                    activity.mapAppNames[1] -> "百度"
                    else -> "腾讯"
                }
                        + "地图"
            )
        }
    }
}
