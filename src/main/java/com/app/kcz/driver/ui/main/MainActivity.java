/*
 * Runs the driver app's main screen: setupContent hooks the view model's version callback, takes
 * over or adds the home tab, selects it, shows the location privacy dialog on first use, starts
 * the location permission flow and asks for the latest version. Every path of the permission flow
 * either shows a settings tip or calls startLocation(false, 30000), and each one dismisses
 * permissionDialog once a result arrives. Successful location fixes are uploaded through the view
 * model, and the first one is also handed to the home tab. The back key needs two presses within
 * 2000 ms to exit, and onVersionLoaded opens UpdateDialog only when compareVersion finds the
 * server version newer.
 */
package com.app.kcz.driver.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.app.kcz.driver.R;
import com.app.kcz.driver.databinding.ActivityMainBinding;
import com.app.kcz.driver.entiy.VersionEntiy;
import com.app.kcz.driver.ui.home.HomeFragment;
import com.app.kcz.driver.ui.message.MessagesFragment;
import com.app.kcz.driver.ui.my.MyFragment;
import com.app.kcz.driver.ui.record.RecordFragment;
import com.yunmayi.base.activity.BaseActivity;
import com.yunmayi.base.activity.BaseApplication;
import com.yunmayi.base.utils.SPUtils;

import dialog.PermissionDialog;
import dialog.UpdateDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.callback.version.VersionCallback;

import permission.PermissionRequester;
import permission.PermissionResult;

import app.map.OsUtils;

/**
 * Hosts four tab fragments in R.id.fragment, switched by rgTab. Location fixes arrive through
 * onLocationChanged and version-check results arrive through VersionCallback from MainViewModel.
 */
public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener, VersionCallback {

    /**
     * Tab references stay null until the tab is first selected or is taken over after a
     * recreation, so every use checks for null.
     */
    public HomeFragment homeFragment;
    public RecordFragment recordFragment;
    public MessagesFragment messagesFragment;
    public MyFragment myFragment;
    /**
     * One dialog is shared by the privacy prompt and the permission callbacks; whichever
     * permission result arrives dismisses it.
     */
    public PermissionDialog permissionDialog;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    public long lastBackPressTime;
    /**
     * Created on the first newer version found and reused after that.
     */
    public UpdateDialog updateDialog;
    public boolean locationPending; // 标记首次定位结果是否待交给首页处理
    /**
     * Only the first result that reaches handlePermissionResult starts location or shows the tip;
     * later ones only dismiss the dialog.
     */
    public boolean permissionResultHandled = false; // 标记是否已经处理过权限申请结果

    @Override
    public int getLayoutResId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int getVariableId() {
        return 14;
    }

    @Override
    public boolean isLocationEnabled() {
        return true;
    }

    /**
     * 检查位置权限
     */
    @SuppressLint("CheckResult")
    public void checkLocationPermission() {
        // 申请位置权限需要兼容鸿蒙
        String platformVersion = OsUtils.getPlatformVersion();
        // Only a HarmonyOS platform version equal to the exact string "4.0.0" takes the two-step
        // path; other HarmonyOS versions request all three location permissions together, and
        // every other system asks for foreground first.
        if (OsUtils.isHarmonyOs()) {
            if (platformVersion.equals("4.0.0")) {
                requestForegroundLocation();  // 先申请前台
            } else {
                requestLocationPermission();  // 后台和前台权限统一申请
            }
        } else {
            requestForegroundLocation();  // 先申请前台，再申请后台
        }
    }

    @Override
    public void setupContent(ActivityMainBinding binding, MainViewModel viewModel) {
        // Must run before loadVersion below, because the version observer calls the listener
        // without a null check.
        viewModel.setListener(this);

        // 首次定位结果交给首页处理
        locationPending = true;

        //设置页面一打开默认显示栏目一
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After a recreation the fragment manager has restored the tabs, so they are taken over
        // instead of being added a second time.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            else if (fragment instanceof RecordFragment) recordFragment = (RecordFragment) fragment;
            else if (fragment instanceof MessagesFragment) messagesFragment = (MessagesFragment) fragment;
            else if (fragment instanceof MyFragment) myFragment = (MyFragment) fragment;
        }
        // On a fresh start homeFragment is null here and gets added. The else branch shows the
        // restored instance.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            transaction.add(R.id.fragment, homeFragment);
            transaction.commit();
        } else {
            transaction.show(homeFragment);
            transaction.commit();
        }

        // Registered before setChecked so checking rbHome reaches onCheckedChanged whenever the
        // checked button changes; homeFragment is already set by then, so that path hides the
        // other tabs and shows it instead of adding a second home tab.
        binding.rgTab.setOnCheckedChangeListener(this);
        binding.rbHome.setChecked(true);

        // 确保权限提示只在第一次使用时显示
        boolean permissionDialogShown = SPUtils.getInstance().getBoolean("LOCATE_PERMISSSION");
        // requestForegroundLocation writes this flag as true once it gets a result, whether or not
        // permission was granted.
        if (!permissionDialogShown) {
            // The dialog stays on screen until a permission callback dismisses it.
            showLocationPrivacyDialog();
        }
        
        // 检查位置权限
        checkLocationPermission();
        
        // 加载版本信息
        viewModel.loadVersion();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Runs before the error check, so the base class sees failed fixes too.
        super.onLocationChanged(aMapLocation);
        // A failed fix (any error code but LOCATION_SUCCESS) carries no position: it is neither handed on nor
        // uploaded, and the first good fix still goes to the home tab.
        if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
        // 首次定位结果交给首页处理
        if (homeFragment != null && locationPending) {
            // If homeFragment is still null here, locationPending stays true and the next good fix
            // is handed over instead.
            homeFragment.onLocationReceived(aMapLocation);
            locationPending = false; // 处理完成后重置标志
        }

        // Every successful fix is uploaded, including the one handed to the home tab.
        viewModel.uploadLocation(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    public void requestForegroundLocation() {
        new PermissionRequester(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // 申请开始
                    }
                    @Override
                    public void onNext(Boolean result) {
                        // A denial dismisses the dialog and points the user to the app's
                        // permission settings; location is not started.
                        if (!result) {
                            if (permissionDialog != null)
                                permissionDialog.dismiss();
                            showTip("请到到(设置 -> 应用 -> "+ getString(R.string.app_name) + " -> 权限)打开位置信息和电话权限!");
                        } else {
                            // On Android 10 and later the dialog stays open through the background
                            // request, which dismisses it when its own result arrives.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                //获取前台定位成功后去申请后台定位权限
                                requestBackgroundLocation();
                            } else {
                                // 不需要申请后台定位的版本，直接启动定位
                                if (permissionDialog != null)
                                    permissionDialog.dismiss();
                                startLocation(false, 30000);
                            }
                        }
                        // Set on both grant and denial, so the privacy dialog is not shown again
                        // on later launches.
                        SPUtils.getInstance().put("LOCATE_PERMISSSION", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 申请发生错误
                    }

                    @Override
                    public void onComplete() {
                        // 申请结束
                    }
                });
    }

    /**
     * 申请后台定位权限
     */
    public void requestBackgroundLocation() {
        new PermissionRequester(this)
                .request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean result) {
                        // The dialog is dismissed before either outcome; a refusal here only shows
                        // the tip and does not start location, even though foreground access was
                        // granted.
                        if (permissionDialog != null)
                            permissionDialog.dismiss();
                        if (!result) {
                            showTip("请到到(设置 -> 应用 -> "+ getString(R.string.app_name) +
                                    " -> 权限)打开定位始终允许权限!");
                        } else {
                            startLocation(false, 30000);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 申请定位权限
     *
     */
    @SuppressLint("CheckResult")
    public void requestLocationPermission() {
        // The requester's combined results all go to handlePermissionResult, where
        // permissionResultHandled lets only the first act.
        new PermissionRequester(this)
                .requestEachCombined(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                .subscribe(permissionResult -> handlePermissionResult(permissionResult));
    }

    @Override
    public void onDestroy() {
        // Location is stopped after the base class teardown, on every destroy.
        super.onDestroy();
        // 确保清理所有定位相关资源
        stopLocation();
    }

    /**
     * 隐藏所有Fragment
     */
    public void hideAllFragments(FragmentTransaction transaction) {
        // Tabs that were never created have no fragment to hide.
        if (homeFragment != null) transaction.hide(homeFragment);
        if (recordFragment != null) transaction.hide(recordFragment);
        if (messagesFragment != null) transaction.hide(messagesFragment);
        if (myFragment != null) transaction.hide(myFragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding everything first and then showing or adding one tab keeps exactly one tab visible
        // per selection.
        hideAllFragments(transaction);
        switch (id) {
            case R.id.rb_home:
                // Each tab is created on its first selection and added to R.id.fragment; later
                // selections reuse the same instance.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fragment, homeFragment);
                } else {
                    // 恢复显示
                    transaction.show(homeFragment);
                }
                break;

            case R.id.rb_record:
                if (recordFragment == null) {
                    recordFragment = new RecordFragment();
                    transaction.add(R.id.fragment, recordFragment);
                } else {
                    // 通知刷新记录数据
                    recordFragment.refresh();
                    // 恢复显示
                    transaction.show(recordFragment);
                }
                break;

            case R.id.rb_notification:
                if (messagesFragment == null) {
                    messagesFragment = new MessagesFragment();
                    transaction.add(R.id.fragment, messagesFragment);
                } else {
                    // 恢复显示
                    transaction.show(messagesFragment);
                }
                break;

            case R.id.rb_my:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.fragment, myFragment);
                } else {
                    // 恢复显示
                    transaction.show(myFragment);
                }
                break;
            // An unknown id still commits, leaving every tab hidden.
            default:
                break;
        }
        transaction.commit(); //提交操作
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the default handling never finishes the activity;
        // the press goes to handleBackPress instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void handleBackPress() {
        // For example, a press at t=10000 after lastBackPressTime=0 shows the toast and stores
        // 10000; a second press at t=11500 (1500 later) exits; a press at t=12500 instead shows
        // the toast again. A gap of exactly 2000 exits.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序！", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            BaseApplication.exitApp();
        }
    }

    /**
     * 处理权限结果
     */
    private void handlePermissionResult(PermissionResult result) throws Exception {
        // The dialog is dismissed for every result, including those after the first.
        if (permissionDialog != null)
            permissionDialog.dismiss();

        if (result.granted) { // 拥有权限
            if (!permissionResultHandled) {
                permissionResultHandled = true;
                startLocation(false, 30000);
            }
        } else {
            if (!permissionResultHandled) {
                permissionResultHandled = true;
                showTip("请到到(设置 -> 应用 -> "+ getString(R.string.app_name) +" -> 权限)打开位置信息和电话权限!");
            }
        }
    }

    /**
     * 显示位置隐私弹窗
     */
    public final void showLocationPrivacyDialog() {
        // The dialog is reused, and its message is set again on each show.
        if (permissionDialog == null) {
            permissionDialog = new PermissionDialog(this);
        }
        permissionDialog.setMessage("为了你更好的使用接单服务，请始终允许使用位置信息和电话权限，我们会根据您当前位置为你推荐合适的订单，方便接单，不授权不会影响您使用APP");
        permissionDialog.show();
    }

    @Override
    public void onVersionLoaded(VersionEntiy result) {
        // A null result from the view model is ignored, so no update prompt appears.
        if (result != null) {
            PackageManager pm = getPackageManager();
            PackageInfo curPi = null;
            try {
                // Reads the installed versionName of this app's own package.
                curPi = pm.getPackageInfo(getPackageName(), 0);

                //如果发现新版本，并做更新
                if (compareVersion(result.getVersion(), curPi.versionName) > 0) {
                    if(updateDialog==null) updateDialog = new UpdateDialog(this);
                    updateDialog.show();
                    // Version info is set after show, on the same dialog instance each time.
                    updateDialog.setVersionInfo(result,curPi.versionName);
                }
            } catch (PackageManager.NameNotFoundException e) {
            }

        }
    }

    /**
     * Compares dotted versions segment by segment as numbers (a longer digit run is the larger
     * number), so 1.10.0 is newer than 1.9.0; a missing segment counts as 0.
     */
    public static int compareVersion(String version, String other) {
        // Trace: "1.10.0" vs "1.9.0" splits to [1,10,0] and [1,9,0]; segment 0 ties, and in
        // segment 1 "10" has length 2 against 1, so it returns 1. "1.2" vs "1.2.0" pads the
        // missing third segment with "0" and returns 0. Only the sign of the result is meaningful;
        // its size is a length or character difference.
        String[] a = version.split("\\."), b = other.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0", y = i < b.length ? b[i] : "0";
            // Equal-length segments compare character by character, which for digit strings
            // matches numeric order; "01" counts as larger than "1" because it is longer.
            int diff = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            if (diff != 0) return diff;
        }
        return 0;
    }

    /**
     * Version-load failures are ignored here, so no message is shown.
     */
    @Override
    public void onError(String errorMsg) {
    }
}
