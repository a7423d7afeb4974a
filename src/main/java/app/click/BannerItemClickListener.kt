/*
 * Routes view clicks from many screens through one View.OnClickListener, and the integer kind
 * fixed at construction picks the branch. Each branch casts target and payload to the types that
 * its kind expects, so a kind paired with the wrong objects throws ClassCastException only when
 * the view is clicked. Most adapter kinds read the clicked holder's layoutPosition and pass it to
 * the adapter's nullable callback, and nothing happens when that callback is null. The other kinds
 * start an app update download, open a web page, goods detail or search results, dismiss a popup
 * and dial, open an image browser, or copy a code to the clipboard.
 */
package app.click

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.view.View
import gridimage.ImageHolder
import app.config.FileProviderConfig
import app.identifier.oaid.IdentifierHelper
import app.download.DownloadConfig
import app.download.DownloadListener
import app.ui.listener.PhotoBrowseLauncher
import com.lorvovex.app.util.LogUtil
import common.CommonUtils
import com.lorvovex.app.util.ToastUtil
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.service.DownloadService
import com.azhon.appupdate.view.UpdateDialogActivity
import com.lorvovex.app.ui.MainActivity
import com.lorvovex.app.ui.bean.VersionBean
import com.lorvovex.app.ui.home.HomeFragment
import com.lorvovex.app.ui.home.activity.GoodsDetailActivity
import com.lorvovex.app.ui.home.activity.SearchActivity
import com.lorvovex.app.ui.home.activity.SearchResultActivity
import com.lorvovex.app.ui.home.adapter.CityAdapter
import com.lorvovex.app.ui.home.adapter.FilterItemAdapter
import com.lorvovex.app.ui.home.adapter.GoodsAdapter
import com.lorvovex.app.ui.home.adapter.ImagePagerAdapter
import com.lorvovex.app.ui.home.adapter.OptionAdapter
import com.lorvovex.app.ui.home.adapter.ProvinceAdapter
import com.lorvovex.app.ui.home.adapter.StudioGoodsAdapter
import com.lorvovex.app.ui.home.bean.BannerBean
import com.lorvovex.app.ui.mine.activity.ComplaintActivity
import com.lorvovex.app.ui.mine.activity.WebActivity
import com.lorvovex.app.ui.mine.adapter.ComplaintAdapter
import com.lorvovex.app.ui.mine.adapter.GridImageShowAdapter
import com.lorvovex.app.ui.mine.adapter.OrderAdapter
import com.lorvovex.app.ui.mine.adapter.PopSelectAdapter
import com.lorvovex.app.ui.mine.bean.QrCodeBean
import com.lorvovex.app.ui.mine.fragment.RightsFragment
import com.lorvovex.app.ui.shop.adapter.ShopAdapter

/**
 * kind selects the branch in onClick, and a value outside 0 to 17 matches nothing, so the click is
 * ignored. target and payload are untyped, so each caller must pair them correctly with kind.
 */
class BannerItemClickListener(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
        // The apk name embeds the bean's version string, so version 2.1 gives dlkj_v2.1.apk, which
        // passes the .apk suffix check below.
        0 -> { val activity=(target as MainActivity); val bean=(payload as VersionBean); val config=DownloadConfig(activity); config.apkUrl=bean.versionUrl; config.apkName="dlkj_v${bean.version}.apk"; config.smallIcon=2131689472; config.listeners.add(DownloadListener(activity, 1))
              // The checks below read the manager's fields rather than the config's, so they test
              // whatever the manager holds after it is built from this config.
              val manager: DownloadManager=IdentifierHelper.getDownloadManager(config)
              val application=manager.application
              // the download only goes on when url, name and icon are set
              val paramsValid=if (manager.apkUrl.isEmpty()) {IdentifierHelper.logError("DownloadManager", "apkUrl can not be empty!"); false}
                  else if (manager.apkName.isEmpty()) {IdentifierHelper.logError("DownloadManager", "apkName can not be empty!"); false}
                  else if (!manager.apkName.endsWith(".apk")) {IdentifierHelper.logError("DownloadManager", "apkName must endsWith .apk!"); false}
                  else if (manager.smallIcon!=-1) {FileProviderConfig.authority=application.packageName+".fileProvider"; true}
                  else {IdentifierHelper.logError("DownloadManager", "smallIcon can not be empty!"); false}
              // A failed check only logs an error, and the click ends here. A passing check has
              // already set the file provider authority to the package name plus .fileProvider, so
              // package a.b gives a.b.fileProvider.
              if (paramsValid) {
                  val versionCode=manager.apkVersionCode
                  // without a version code the download service starts right away
                  if (versionCode==Int.MIN_VALUE) {
                      application.startService(Intent(application, DownloadService::class.java))
                  } else {
                      // An empty description is only logged here, and unlike the checks above it
                      // does not stop the flow.
                      if (manager.apkDescription.isEmpty()) {IdentifierHelper.logError("DownloadManager", "apkDescription can not be empty!")}
                      val packageInfo: PackageInfo=application.packageManager.getPackageInfo(application.packageName, 0)
                      // From API 28 the platform exposes the 64-bit longVersionCode. Older
                      // releases only have the int versionCode, which is widened here so that both
                      // sides compare as Long.
                      val currentVersion=if (Build.VERSION.SDK_INT>=28) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
                      // The dialog opens only for a strictly newer remote code, such as remote 12
                      // against installed 11, and equal or older codes only log a message.
                      // FLAG_ACTIVITY_NEW_TASK is set because the start comes from the application
                      // context rather than an activity.
                      if (versionCode>currentVersion) {application.startActivity(Intent(application, UpdateDialogActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))}
                      else {IdentifierHelper.logDebug("DownloadManager", application.resources.getString(2131886117))}
                  }
              }
              return
            }
        // URLs starting with http open the web screen. Otherwise the text after the first goodsId=
        // is parsed as the id: for item?goodsId=42, skipping the 8 characters of the marker leaves
        // 42. A non-numeric tail such as 42&x=1 returns without navigating, and a URL of neither
        // form is only logged.
        1 -> { val bean=target as BannerBean; val fragment=payload as HomeFragment; val intent=if (bean.url.startsWith("http")) {Intent(fragment.context, WebActivity::class.java).putExtra("html_url", bean.url)} else {if (bean.url.contains("goodsId=")) {val intValue=bean.url.substring(bean.url.indexOf("goodsId=")+8,bean.url.length).toIntOrNull()?:return; Intent(fragment.context, GoodsDetailActivity::class.java).putExtra("goods_id", intValue)} else {LogUtil.log(bean.url); return}}; fragment.startActivity(intent)
              return
            }
        // The keyword is stored on the activity first and then read back into the extra, so the
        // activity keeps the last term searched.
        2 -> { val activity=(target as SearchActivity); val keyword=(payload as String); activity.keyword=keyword; activity.startActivity(Intent(activity, SearchResultActivity::class.java).putExtra("keyword", activity.keyword))
              return
            }
        // layoutPosition is read at click time, so it gives the holder's current place after items
        // move, not the place where it was bound.
        3 -> (target as CityAdapter).listener?.invoke((payload as CityAdapter.MyViewHolder).layoutPosition)
        4 -> (target as FilterItemAdapter).listener?.invoke((payload as FilterItemAdapter.MyViewHolder).layoutPosition)
        5 -> (target as GoodsAdapter).onItemClick?.invoke((payload as GoodsAdapter.MyViewHolder).layoutPosition)
        6 -> (target as ImagePagerAdapter).listener?.invoke((payload as ImagePagerAdapter.ImageViewHolder).layoutPosition)
        7 -> {} // indicator clicks trigger no action
        8 -> (target as OptionAdapter).listener?.invoke((payload as OptionAdapter.MyViewHolder).layoutPosition)
        9 -> (target as ProvinceAdapter).listener?.invoke((payload as ProvinceAdapter.MyViewHolder).layoutPosition)
       10 -> (target as StudioGoodsAdapter).listener?.invoke((payload as StudioGoodsAdapter.MyViewHolder).layoutPosition)
       // Any open popup is dismissed before the chosen number is dialled, and a null popup is
       // skipped.
       11 -> { val activity=(target as ComplaintActivity); val item=(payload as String); val popupWindow=activity.popupWindow; if (popupWindow!=null) {popupWindow.dismiss()}; CommonUtils.callPhone(activity, item)
              return
            }
       12 -> (target as ComplaintAdapter).listener?.invoke((payload as ComplaintAdapter.MyViewHolder).layoutPosition)
       // The adapter's context is cast to Activity for the browser, which gets the full image
       // list, the clicked index and the clicked view.
       13 -> { val adapter=(target as GridImageShowAdapter); val position=(payload as ImageHolder).layoutPosition; val activity=(adapter.context as Activity); PhotoBrowseLauncher.showImages(activity, adapter.images, position, view)
              return
            }
       14 -> (target as OrderAdapter).listener?.invoke((payload as OrderAdapter.MyViewHolder).layoutPosition)
       // Unlike the other adapter kinds, this one hands the callback the item at the clicked
       // position rather than the index itself.
       15 -> { val adapter=(target as PopSelectAdapter); val position=(payload as PopSelectAdapter.MyViewHolder).layoutPosition; val listener=(adapter.listener); if (listener!=null) {listener.invoke(adapter.items[position])}
              return
            }
       // The verify code is copied as plain text with the clip label "label", and then a toast
       // confirms the copy.
       16 -> { val fragment=(target as RightsFragment); val bean=(payload as QrCodeBean); val context=fragment.context; val systemService=if (context!=null) {context.getSystemService(Context.CLIPBOARD_SERVICE)} else {null}; (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("label", bean.verifyCode)); ToastUtil.show("核销码已复制到剪贴板")
              return
            }
       // Uses the same pattern as the other adapter kinds: the current position goes to the
       // nullable listener.
       17 -> (target as ShopAdapter).listener?.invoke((payload as ShopAdapter.MyViewHolder).layoutPosition)
        }
    }
}
