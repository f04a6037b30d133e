// Stand-in for EasyPermission (com.zyq.easypermission): a runtime permission request. requestPermission() asks
// through the activity's ActivityResultRegistry (ActivityCompat.requestPermissions underneath), so the answer
// that reaches the activity's onRequestPermissionsResult comes back to the EasyPermissionResult.
package com.zyq.easypermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class EasyPermission {

    private static final AtomicInteger KEYS = new AtomicInteger();

    private int requestCode;
    private PermissionAlertInfo alertInfo;
    private boolean autoOpenAppDetails;
    private String[] perms = new String[0];
    private EasyPermissionResult result;
    private Activity context;

    private ActivityResultLauncher<String[]> launcher;
    private View alertView;

    public static EasyPermission build() {
        return new EasyPermission();
    }

    public EasyPermission mRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public EasyPermission mAlertInfo(PermissionAlertInfo alertInfo) {
        this.alertInfo = alertInfo;
        return this;
    }

    /** true: when a permission is denied for good and the result does not handle it, offer the app details. */
    public EasyPermission setAutoOpenAppDetails(boolean autoOpenAppDetails) {
        this.autoOpenAppDetails = autoOpenAppDetails;
        return this;
    }

    public EasyPermission mPerms(String... perms) {
        this.perms = perms;
        return this;
    }

    public EasyPermission mResult(EasyPermissionResult result) {
        this.result = result;
        if (result != null) result.setEasyPermission(this);
        return this;
    }

    public EasyPermission mContext(Activity context) {
        this.context = context;
        return this;
    }

    public boolean hasPermission(String... permissions) {
        Context c = context != null ? context : EasyPermissionHelper.getInstance().getApplication();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(c, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public void requestPermission() {
        if (hasPermission(perms)) {
            if (result != null) result.onPermissionsAccess(requestCode);
            return;
        }
        Activity activity = activity();
        showAlertInfo(activity);
        launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "EasyPermission#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                grants -> onResult(activity, grants));
        launcher.launch(perms);
    }

    /** Explains message and offers to open the app's details screen in the system settings. */
    public void openAppDetails(String message) {
        Activity activity = activity();
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                    if (result != null) result.openAppDetails();
                })
                .show();
    }

    private Activity activity() {
        return context != null ? context : EasyPermissionHelper.getInstance().getTopActivity();
    }

    private void onResult(Activity activity, Map<String, Boolean> grants) {
        launcher.unregister();
        launcher = null;
        hideAlertInfo();
        if (result == null) return;
        List<String> denied = new ArrayList<>();
        for (String permission : perms) {
            boolean granted = Boolean.TRUE.equals(grants.get(permission))
                    || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) denied.add(permission);
        }
        if (denied.isEmpty()) {
            result.onPermissionsAccess(requestCode);
            return;
        }
        // Denied without a rationale to show: the user chose "don't ask again".
        List<String> deniedForGood = new ArrayList<>();
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) deniedForGood.add(permission);
        }
        if (!deniedForGood.isEmpty()) {
            if (result.onDismissAsk(requestCode, deniedForGood)) return;
            if (autoOpenAppDetails) openAppDetails(alertInfo != null ? alertInfo.getContent() : "");
        }
        result.onPermissionsDismiss(requestCode, denied);
    }

    private void showAlertInfo(Activity activity) {
        if (alertInfo == null) return;
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * dp);
        banner.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * dp);
        banner.setBackground(bg);
        banner.setElevation(6 * dp);

        TextView title = new TextView(activity);
        title.setText(alertInfo.getTitle());
        title.setTextColor(0xFF333333);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        banner.addView(title);
        TextView content = new TextView(activity);
        content.setText(alertInfo.getContent());
        content.setTextColor(0xFF666666);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLp.topMargin = (int) (6 * dp);
        banner.addView(content, contentLp);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        int margin = (int) (12 * dp);
        lp.setMargins(margin, margin, margin, 0);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(banner, lp);
        alertView = banner;
    }

    private void hideAlertInfo() {
        if (alertView != null && alertView.getParent() instanceof ViewGroup) {
            ((ViewGroup) alertView.getParent()).removeView(alertView);
        }
        alertView = null;
    }
}
