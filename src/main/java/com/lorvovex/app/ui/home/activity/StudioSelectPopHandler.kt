/*
 * Receives the title chosen in the studio detail map popup, closes the popup, and opens a route
 * from the user's saved coordinates to the studio in the matching map app. Titles are compared
 * with mapNames at indexes 0, 1 and 2, which StudioActivity fills before showing the popup. A
 * title that matches none of them starts no route and shows no toast.
 */
package com.lorvovex.app.ui.home.activity

import app.util.MiscUtils
import com.lorvovex.app.util.ToastUtil

internal class StudioSelectPopHandler(private val activity: StudioActivity) :
    (String) -> Unit {

    override fun invoke(title: String) {
        activity.selectPop?.dismiss()
        // An exception from any route call is printed and then reported in a toast saying that map
        // app is not installed.
        try {
            when (title) {
                // The start point is the user's coordinates read in initData, labelled with
                // myLocationLabel. The end point is the studio's coordinates and address.
                activity.mapNames[0] -> MiscUtils.openAmapRoute(
                    activity,
                    activity.myLatitude,
                    activity.myLongitude,
                    activity.myLocationLabel,
                    activity.studioLatitude,
                    activity.studioLongitude,
                    activity.address
                )

                activity.mapNames[1] -> MiscUtils.openBaiduMapRoute(
                    activity,
                    activity.myLatitude,
                    activity.myLongitude,
                    activity.myLocationLabel,
                    activity.studioLatitude,
                    activity.studioLongitude,
                    activity.address
                )

                activity.mapNames[2] -> MiscUtils.openTencentMapRoute(
                    activity,
                    activity.myLatitude,
                    activity.myLongitude,
                    activity.myLocationLabel,
                    activity.studioLatitude,
                    activity.studioLongitude,
                    activity.address
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any title other than the first two labels is reported as the third app.
            ToastUtil.show("尚未安装" + when (title) {
                activity.mapNames[0] -> "高德"
                activity.mapNames[1] -> "百度"
                else -> "腾讯"
            } + "地图" )
        }
    }
}
