/*
 * Global, mutable settings for the permission dialogs: the explanation title, the looks of the
 * cancel and confirm buttons, the helper told about dialog button clicks, and a map from
 * permission string to a display name and description. The static block fills the map through
 * PermissionRegistry.register. Permission2 reads these static fields each time it builds a dialog,
 * so changes made before a request take effect. Entries that share a name, such as the two storage
 * permissions, show as one line because Permission2 removes duplicates by name.
 */
package com.ralrevel.common_eval_sdk.permission;

import android.graphics.Color;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.registry.PermissionRegistry;
import com.gengqiquan.permission.R;

import java.util.LinkedHashMap;

/**
 * 权限全局配置
 */
public final class PermissionConfig {

    public static final PermissionConfig INSTANCE = new PermissionConfig();

    // 弹框标题
    public static String tipTitle = "\"示例应用\"需要获取以下权限为您提供更好的体验";

    /**
     * Both explanation-dialog buttons call its onDialogButtonClick after dismissing the dialog.
     */
    public static FragmentUtils permissionHelper = new FragmentUtils();

    // 权限名称、权限描述
    public static LinkedHashMap<String, PermissionInfo> permissionInfoMap = new LinkedHashMap<>();

    /**
     * Returns the live field itself, so changes made through it reach Permission2.
     */
    public static LinkedHashMap<String, PermissionInfo> getPermissionInfoMap() {
        return permissionInfoMap;
    }

    static {
        // Only permissions registered here get an explanation line. If none of the requested
        // permissions needs a line, the system is never asked. Registration order does not set
        // dialog order, which follows the requested array.
        PermissionRegistry.register("存储权限", "用于应用信息的存储和读取，缓存图片和视频，降低流量消耗", permissionInfoMap, "android.permission.WRITE_EXTERNAL_STORAGE");
        PermissionRegistry.register("存储权限", "用于应用信息的存储和读取，缓存图片和视频，降低流量消耗", permissionInfoMap, "android.permission.READ_EXTERNAL_STORAGE");

        PermissionRegistry.register("定位权限", "为了向您更加精准的推荐车源和车商等内容，我们需要通过GPS、基站等方式获取您当前所在的位置信息", permissionInfoMap, "android.permission.ACCESS_FINE_LOCATION");
        PermissionRegistry.register("定位权限", "为了向您更加精准的推荐车源和车商等内容，我们需要通过GPS、基站等方式获取您当前所在的位置信息", permissionInfoMap, "android.permission.ACCESS_COARSE_LOCATION");

        PermissionRegistry.register("手机/电话权限", "校验IMEI，MEID和IMSI码，为保证您正常，安全的使用APP，防止信息被盗", permissionInfoMap, "android.permission.READ_PHONE_STATE");

        PermissionRegistry.register("通讯录权限", "方便快速的邀请好友赚取积分", permissionInfoMap, "android.permission.READ_CONTACTS");
        PermissionRegistry.register("通讯录权限", "方便快速的邀请好友赚取积分", permissionInfoMap, "android.permission.WRITE_CONTACTS");
        PermissionRegistry.register("通讯录权限", "方便快速的邀请好友赚取积分", permissionInfoMap, "android.permission.GET_ACCOUNTS");

        PermissionRegistry.register("相机权限", "用于快速拍摄、扫描获取对应业务信息", permissionInfoMap, "android.permission.CAMERA");

        PermissionRegistry.register("麦克风权限", "方便您发送语音及拍摄视频", permissionInfoMap, "android.permission.RECORD_AUDIO");
    }

    /**
     * 取消按钮
     */
    public static ButtonStyle cancelStyle = new ButtonStyle(
            "取消",
            Color.parseColor("#333333"),
            R.drawable.bg_round_16
    );

    /**
     * 确定按钮
     */
    public static ButtonStyle confirmStyle = new ButtonStyle(
            "开启",
            Color.parseColor("#ffffff"),
            R.drawable.bg_round_16_yellow
    );

    /**
     * 权限描述
     */
    public static final class PermissionInfo {
        /**
         * Also serves as the key Permission2 uses to remove duplicate lines.
         */
        public final String name;
        public final String description;

        public PermissionInfo(String name, String description) {
            this.name = name;
            this.description = description;
        }
    }

    /**
     * 按钮样式
     */
    public static final class ButtonStyle {
        public final String text;
        public final int textColor;
        /**
         * A drawable resource id passed to setBackgroundResource; textColor is a packed ARGB int,
         * as returned by Color.parseColor.
         */
        public final int background;

        public ButtonStyle(String text, int textColor, int background) {
            this.text = text;
            this.textColor = textColor;
            this.background = background;
        }
    }

    public static ViewBindings helper = new ViewBindings();

}
