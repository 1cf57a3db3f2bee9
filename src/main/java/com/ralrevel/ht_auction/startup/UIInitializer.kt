/*
 * Runs one-time UI setup at app startup. It configures Toasty with a crash logger and gives the
 * permission screen a title plus a label and explanation for each listed permission. It also
 * passes the shared empty, error and loading layouts and their binders to AuctionViewHelper, and
 * installs global refresh header and footer creators. All of this writes static or singleton
 * state. It must therefore run before any screen shows toasts, permission prompts or refreshable
 * lists.
 */
package com.ralrevel.ht_auction.startup

import android.Manifest
import android.app.Application
import android.content.Context
import com.ralrevel.common_eval_sdk.mine.AuctionTabLabels
import com.ralrevel.common_eval_sdk.mine.TabLabelProvider
import com.ralrevel.common_eval_sdk.permission.PermissionConfig
import com.ralrevel.common_eval_sdk.registry.PermissionRegistry
import com.ralrevel.common_eval_sdk.toast.Toasty
import com.ralrevel.common_eval_sdk.huitong.CrashLogger
import com.ralrevel.common_eval_sdk.huitong.DisplayMode
import com.ralrevel.common_eval_sdk.huitong.EmptyViewBinder
import com.ralrevel.common_eval_sdk.huitong.ErrorViewBinder
import com.ralrevel.common_eval_sdk.huitong.LoadingViewBinder
import com.ralrevel.common_eval_sdk.flow.AuctionViewHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.huitong.yunhuipai.R
import androidx.startup.Initializer

@DisplayMode(mode = 0)
class UIInitializer : DefaultInitializer {
    override fun create(context: Context): Any {
        // Unlike ToastyInitializeProvider, this passes CrashLogger.instance instead of null and a
        // different third argument (6, not 14).
        Toasty.initialize(
            context.applicationContext as Application,
            CrashLogger.instance,
            6
        )
        //初始化权限申请页面的提示标题和各权限说明
        PermissionConfig.tipTitle =
            String.format(
                "\"%s\"需要获取以下权限为您提供更好的体验",
                context.getString(R.string.app_name)
            )
        // Each addPermission call pairs a label and an explanation with one manifest permission in
        // the map from PermissionConfig.getPermissionInfoMap(). Related permissions, such as read
        // and write storage, repeat the same label and text.
        PermissionRegistry.addPermission(
            "存储权限", "用于应用信息的存储和读取，缓存图片和视频，降低流量消耗。",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        PermissionRegistry.addPermission(
            "存储权限", "用于应用信息的存储和读取，缓存图片和视频，降低流量消耗。",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.READ_EXTERNAL_STORAGE
        )
        PermissionRegistry.addPermission(
            "定位权限", "用于帮您快捷找到附近优质车源，以及参与相关活动",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.ACCESS_FINE_LOCATION
        )
        PermissionRegistry.addPermission(
            "定位权限", "用于帮您快捷找到附近优质车源，以及参与相关活动",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Phone state is registered alone, with its own label and text.
        PermissionRegistry.addPermission(
            "手机/电话权限",
            "校验IMEI、MEID和IMSI码，为保证您正常、安全的使用APP，防止信息被盗",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.READ_PHONE_STATE
        )
        PermissionRegistry.addPermission(
            "通讯录权限", "用于帮您快速的关注、联系、邀请好友",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.READ_CONTACTS
        )
        PermissionRegistry.addPermission(
            "通讯录权限", "用于帮您快速的关注、联系、邀请好友",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.WRITE_CONTACTS
        )
        PermissionRegistry.addPermission(
            "通讯录权限", "用于帮您快速的关注、联系、邀请好友",
            PermissionConfig.getPermissionInfoMap(), Manifest.permission.GET_ACCOUNTS
        )
        PermissionRegistry.addPermission(
            "相机权限",
            "用于拍摄/录制车辆或证件图片，以便使用估值服务。",
            PermissionConfig.getPermissionInfoMap(),
            Manifest.permission.CAMERA
        )
        PermissionRegistry.addPermission(
            "麦克风权限",
            "用于拍摄视频录制声音，以便更好的获取车辆估值服务。",
            PermissionConfig.getPermissionInfoMap(),
            Manifest.permission.RECORD_AUDIO
        )

        // Arguments in order: empty layout, error layout, clickable ids (only tv_retry here),
        // loading dialog layout, then the error, empty and loading binder singletons.
        AuctionViewHelper.init(
            com.huitong.yunhuipai.R.layout.layout_empty_view,
            com.huitong.yunhuipai.R.layout.layout_error_view,
            intArrayOf(com.huitong.yunhuipai.R.id.tv_retry),
            com.huitong.yunhuipai.R.layout.load_dialog_content,
            ErrorViewBinder.instance,
            EmptyViewBinder.instance,
            LoadingViewBinder.instance
        )
        //使用全局默认的头部刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(AuctionTabLabels.EVENT_ACTION)

        //设置默认底部加载
        SmartRefreshLayout.setDefaultRefreshFooterCreator(TabLabelProvider.ERROR_IGNORER_ALT)

        // The initializer's result is Unit, so it exposes no object to code that asks
        // androidx.startup for it.
        return Unit
    }

    /**
     * An empty list means androidx.startup runs no other initializer before this one.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }


}
