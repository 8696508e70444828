// Stands in for the maker's SDK class cm.logic.tool.CMSplashActivity (the splash flow: policy, permissions, splash ad, main).
package cm.logic.tool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import cm.lib.utils.UtilsMediationKt;
import cm.lib.utils.UtilsPermissions;
import cm.logic.core.config.in.IConfigMgr;
import cm.logic.utils.UtilsMgr;
import kotlin.Unit;

/**
 * Once the subclass has set its content: the policy dialog on first start (agree goes on, refuse
 * answers onUserRefusePolicy), then the lacked permissions (a permission dialog first when the policy
 * was agreed before), then onSplashPermissionGet or onPermissionRation / onPermissionDenied. The
 * subclass shows the splash ad; goToMain follows getDelayTime() after the ad is over.
 */
public abstract class CMSplashActivity extends AppCompatActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mGoToMain = this::goToMain;

    public abstract ViewGroup getContainer();

    public abstract String[] getPermissions();

    public abstract SpannableString getPermissionDialogContent();

    public abstract SpannableString getPolicyDialogContent();

    public abstract String getSplashAdKey();

    public abstract void onUserAgreePolicy();

    public abstract void onUserRefusePolicy();

    public abstract void onPermissionDenied(List<String> permission);

    public abstract void onPermissionRation(List<String> permission);

    public abstract long getDelayTime();

    public abstract void goToMain();

    /** Preloads the ads of the pages after the splash; called once permissions are settled. */
    public void requestAd() {
    }

    public void onSplashPermissionGet() {
        requestAd();
    }

    public String getFrom() {
        return getIntent().getStringExtra("from");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (UtilsPermissions.hasUserAgreePolicy()) {
            checkPermissions(true);
            return;
        }
        new PolicyDialog(this, getPolicyDialogContent(), new PolicyDialog.IPolicyDialogCallback() {
            @Override
            public void onAgree() {
                onUserAgreePolicy();
                UtilsMgr.getLogicMgr(IConfigMgr.class).postLoadAndRequestConfig();
                checkPermissions(false);
            }

            @Override
            public void onRefuse() {
                onUserRefusePolicy();
            }
        }).show(false, false);
    }

    /** Empty names in getPermissions() ask for nothing. */
    private void checkPermissions(boolean explain) {
        List<String> wanted = new ArrayList<>();
        for (String permission : getPermissions()) {
            if (!TextUtils.isEmpty(permission)) {
                wanted.add(permission);
            }
        }
        List<String> lacked = UtilsPermissions.getLackedPermissions(this, wanted);
        if (lacked.isEmpty()) {
            onSplashPermissionGet();
            return;
        }
        if (!explain) {
            requestPermissions(lacked);
            return;
        }
        new PermissionDialog(this, getPermissionDialogContent(), new PermissionDialog.IPermissionDialogCallback() {
            @Override
            public void onAgree() {
                requestPermissions(lacked);
            }

            @Override
            public void onRefuse() {
                onPermissionDenied(lacked);
            }
        }).show(false, false);
    }

    private void requestPermissions(List<String> lacked) {
        UtilsPermissions.requestPermission(this, lacked, (allGranted, grantList, deniedList) -> {
            if (allGranted) {
                onSplashPermissionGet();
            } else if (UtilsPermissions.canShowRationaleDialog(this, deniedList)) {
                onPermissionRation(deniedList);
            } else {
                onPermissionDenied(deniedList);
            }
            return Unit.INSTANCE;
        });
    }

    /** Shows the splash ad in getContainer(); goToMain follows getDelayTime() after it is over. */
    public void showSplashAd() {
        UtilsMediationKt.getMediationMgr().showSplashAd(this, getSplashAdKey(), getContainer(), () -> {
            mHandler.postDelayed(mGoToMain, getDelayTime());
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mGoToMain);
        super.onDestroy();
    }
}
