/*
 * Builds the text for the permission and policy dialogs from a list of Android permission names.
 * describePermissions maps each recognised permission to a resource string and is shared by both
 * builders. buildPermissionMessage puts a header before that text and colours fixed labels.
 * buildPolicyMessage adds the permission section only when it is non-empty, fills in the app name
 * and attaches click spans that post bus events.
 */
package app.flower.permission;

import android.Manifest;
import android.text.SpannableString;
import android.text.TextUtils;

import cm.lib.CMLibFactory;
import cm.lib.utils.Bus;
import cm.lib.utils.UtilsApp;
import cm.lib.utils.UtilsSpan;

import com.alvaza.flower.R;

import java.util.List;

import static cm.logic.utils.UtilsStringKt.getResColor;
import static cm.logic.utils.UtilsStringKt.getResString;

public class PermissionDialogText {
    public static final String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String cameraPermission = Manifest.permission.CAMERA;
    public static final String locationPermission = Manifest.permission.ACCESS_FINE_LOCATION;

    public static SpannableString buildPermissionMessage(List<String> permissions) {
        String text = getResString(R.string.flower_dialog_permission_head) + describePermissions(permissions);
        SpannableString spannableString = new SpannableString(text);
        int color = getResColor(R.color.colorMain);
        // The labels are passed as literal text rather than taken from the list, so which entries
        // get coloured depends on that text appearing in the resource strings.
        UtilsSpan.setColorSpan(spannableString, "· 相机权限", color);
        UtilsSpan.setColorSpan(spannableString, "· 存储权限", color);
        return spannableString;
    }

    public static String describePermissions(List<String> permissions) {
        StringBuilder permissionMsg = new StringBuilder();
        for (String permission : permissions) {
            // Only the storage, camera and fine location permissions add text. Others are skipped,
            // duplicates repeat, a null entry throws, and an empty list gives "".
            switch (permission) {
                case storagePermission:
                    permissionMsg.append(getResString(R.string.flower_dialog_permission_storage));
                    break;

                case cameraPermission:
                    permissionMsg.append(getResString(R.string.flower_dialog_permission_camera));
                    break;

                case locationPermission:
                    permissionMsg.append(getResString(R.string.flower_dialog_permission_location));
                    break;
            }
        }
        return permissionMsg.toString();
    }

    public static SpannableString buildPolicyMessage(List<String> permissions) {
        // Everything appended to this builder later becomes the format string for String.format,
        // with the app name as its only argument. The head resource therefore carries the
        // placeholder, and any '%' in the permission resources is also read as format syntax.
        StringBuilder contentBuilder = new StringBuilder(getResString(R.string.flower_dialog_policy_content_head));
        String permissionsInfo = describePermissions(permissions);
        // An empty list, or one with no recognised permissions, leaves out both the blank line and
        // the permission header.
        if (!TextUtils.isEmpty(permissionsInfo)) {
            contentBuilder.append("\n\n")
                    .append(getResString(R.string.flower_dialog_permission_head))
                    .append(permissionsInfo);
        }
        String content = String.format(contentBuilder.toString(), UtilsApp.getMyAppName(CMLibFactory.getApplication()));
        SpannableString ss = new SpannableString(content);
        int agreementColor = getResColor(R.color.colorMain);
        // Each link posts its own event on the bus, with the same string used as both arguments to
        // postEvent.
        UtilsSpan.setClickSpan(ss, agreementColor, "《用户协议》", () -> Bus.INSTANCE.postEvent("event_type_user_agreement", "event_type_user_agreement"));
        UtilsSpan.setClickSpan(ss, agreementColor, "《隐私政策》", () -> Bus.INSTANCE.postEvent("event_type_privacy_agreement", "event_type_privacy_agreement"));
        UtilsSpan.setColorSpan(ss, "· 位置权限", agreementColor);
        UtilsSpan.setColorSpan(ss, "· 存储权限", agreementColor);
        UtilsSpan.setColorSpan(ss, "· 电话/设备权限", agreementColor);
        return ss;
    }
}
