/*
 * Hosts the main two-tab screen with a navigation drawer, and ties the shared client, the system
 * broadcast receiver and the drawer's user header together. onCreate initialises the
 * ClientApplication client if it is absent, builds the pager and drawer, asks for record-audio
 * permission, and schedules receiver registration three seconds later. onResume refreshes the
 * header, either from UserManager's cached profile or through a network request. Static counters
 * and flags are shared process-wide: activityCount decides when onDestroy ends the process, and
 * isStopped/isStarted expose lifecycle state. Small listener classes in the same package reach
 * back into package-private fields such as permissionDialog, exitDialog, avatarView and
 * firstPageSelected.
 */
package com.cydalin.dfnclient;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.tencent.qcloud.timchat.ui.ChatActivity;
import com.tencent.qcloud.timchat.ui.ConversationFragment;
import com.tencent.qcloud.timchat.utils.PushUtil;
import com.umeng.analytics.MobclickAgent;
import com.cydalin.dfnclient.control.MessageType;
import com.cydalin.dfnclient.control.PermissionConstants;
import com.cydalin.dfnclient.custom.ReceiverCallback;
import com.cydalin.dfnclient.custom.SessionManager;
import com.cydalin.dfnclient.personal.UserManager;
import com.cydalin.dfnclient.personal.activity.LoginActivity;
import com.cydalin.dfnclient.personal.activity.PersonInfoActivity;
import com.cydalin.dfnlibrary.WSReceiver;
import com.cydalin.utils.AnalyticsTracker;
import com.cydalin.utils.NetworkUtil;
import com.cydalin.utils.UrlBuilder;

import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, SmartTabLayout.TabProvider {
    /**
     * This class's own lifecycle logs use logTag, while the static tag is also used by
     * PageChangeListener.
     */
    private String logTag = "MainActivity";
    static final String tag = MainActivity.class.getSimpleName();

    /**
     * These are static lifecycle flags readable across the process: onStart sets isStarted true
     * and isStopped false, and onStop sets isStopped true; isStarted is never reset to false here.
     */
    public static boolean isStopped = false;
    public static boolean isStarted = false;
    /**
     * Counts the live MainActivity instances in the process. onCreate increments it and onDestroy
     * decrements it; reaching zero outside a configuration change ends the process.
     */
    private static int activityCount = 0;

    private ClientApplication app;

    private SessionManager sessionManager;
    private WSReceiver receiver;

    TextView nicknameView;
    ImageView avatarView;
    private TextView statusView;
    private View badgeView;

    private RequestQueue requestQueue;
    private int sdkVersion;
    private FragmentPagerItems tabs;
    AlertDialog permissionDialog;
    AlertDialog exitDialog;
    /**
     * Tracks whether the first tab is showing. It starts true because the pager opens on position
     * 0, PageChangeListener updates it, and isFirstPageSelected exposes it.
     */
    boolean firstPageSelected = true;

    Intent exitIntent = new Intent("com.cydalin.communication.exitremotecontrol");

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        activityCount++;
        PushUtil.getInstance();

        setContentView(R.layout.activity_main);

        app = (ClientApplication) getApplication();
        // Initialises the shared client only when none exists yet, so an existing client is never
        // re-initialised from here.
        if (app.getClient() == null)
            app.init(this);

        sdkVersion = Build.VERSION.SDK_INT;
        // MediaProjection needs API 21 or later, so the flag follows the running SDK level. For
        // example, API 19 gives false, and no projection manager is fetched on the next lines.
        app.getClient().setProjectionSupported(sdkVersion >= Build.VERSION_CODES.LOLLIPOP);
        // 需要时初始化MediaProjectionManager
        if (app.getClient().isProjectionSupported())
            app.getClient().setProjectionManager((MediaProjectionManager) app.getSystemService(Context.MEDIA_PROJECTION_SERVICE));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // 延时注册广播接收器
        new Handler().postDelayed(new RegisterReceiverTask(this), 3000);

        // 网络检查暂时取消。
        if(!NetworkUtil.isNetworkAvailable(this)){
        }

        sessionManager = SessionManager.getInstance(getApplicationContext());

        setupViewPager();

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // The toggle is registered as the drawer listener so the toolbar icon animates while the
        // drawer slides. syncState aligns the icon with the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The header views are looked up once here and reused by refreshUserInfo and both avatar
        // targets.
        View headerView = navigationView.getHeaderView(0);
        nicknameView = (TextView) headerView.findViewById(R.id.tv_nickname);
        statusView = (TextView) headerView.findViewById(R.id.tv_status);
        avatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
        // Taps on this header area go to onClick, which chooses between the login and profile
        // screens.
        headerView.findViewById(R.id.v_touch_outside).setOnClickListener(this);

        // 请求录音权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 111 is shared with onRequestPermissionsResult and
            // PermissionDialogConfirmListener, so all three must change together.
            if (!NetworkUtil.hasPermission(this, PermissionConstants.RECORD_AUDIO_PERMISSION)) {
                ActivityCompat.requestPermissions(this, new String[]{PermissionConstants.RECORD_AUDIO_PERMISSION}, 111);
            }
        }
        // This single queue serves requestUserInfo for the life of the activity.
        requestQueue = Volley.newRequestQueue(this);
    }

    public boolean isFirstPageSelected() {
        return firstPageSelected;
    }

    /**
     * Builds two tabs in a fixed order: position 0 is IdentityFragment and position 1 is
     * ConversationFragment. createTabView draws their icons and throws for any other position, so
     * the order here must match its switch.
     */
    private void setupViewPager() {
        ViewPager pager = (ViewPager) findViewById(R.id.vp_main);

        SmartTabLayout indicator = (SmartTabLayout) findViewById(R.id.stl_indicator);
        // The custom tab provider must be set before setViewPager, because that call creates the
        // tab views through createTabView.
        indicator.setCustomTabView(this);

        tabs = new FragmentPagerItems(this);
        tabs.add(FragmentPagerItem.of("Help", IdentityFragment.class));
        tabs.add(FragmentPagerItem.of("friend", ConversationFragment.class));
        pager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(), tabs));
        indicator.setViewPager(pager);

        // PageChangeListener records the selected page and hides the badge when the user leaves
        // page 0.
        indicator.setOnPageChangeListener(new PageChangeListener(this));

        // The badge is the red dot inside the second tab's view, so it exists only after
        // setViewPager has created the tabs.
        badgeView = indicator.getTabAt(1).findViewById(R.id.red_dot);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar shows no option items.
        return true;
    }

    /**
     * Registers one WSReceiver for shutdown, boot, connectivity, system-dialog-close, phone-state,
     * outgoing-call and screen on/off broadcasts. Each broadcast is forwarded to a
     * ReceiverCallback built on the application object. RegisterReceiverTask is the only caller
     * shown.
     */
    final void registerSystemEventReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        receiver = new WSReceiver();
        receiver.setCallback(new ReceiverCallback(app));
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        Log.i(logTag, logTag + " destroy");
        super.onDestroy();
        // Registration happens three seconds after onCreate, so an activity destroyed sooner still
        // has a null receiver and must skip unregistering.
        if (receiver != null)
            unregisterReceiver(receiver);

        activityCount--;
        // Only the last instance leaving for good, not a rotation or other configuration change,
        // ends the process. For example, two instances destroyed in turn move the count 2→1→0, and
        // only the second one shuts down.
        if (activityCount == 0 && !isChangingConfigurations()) {
            // Analytics is flushed and the shared connection is closed before the process is
            // killed. System.exit runs only if killProcess has not already ended the process.
            MobclickAgent.onKillProcess(this);
            app.getManager().getConnection().close();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_history) {
            // 处理“历史记录”选项。
            startActivity(new Intent(this, HistoryActivity.class));

            AnalyticsTracker.getInstance().onEvent("HistoryRecordClicks");
        } else if (id == R.id.nav_expert) {
            // 处理“专家认证”选项
            openExpertAppStore();

            AnalyticsTracker.getInstance().onEvent("BecomeExpertClicks");
        } else if (id == R.id.nav_feedback) {
            // 处理“我的反馈”选项
            ChatActivity.navToChat(
                    this,
                    app.getManager().getFeedbackAccount()
            );

            AnalyticsTracker.getInstance().onEvent("FeedbackClicks");
        } else if (id == R.id.nav_about) {
            // 处理“关于我们”选项
            startActivity(new Intent(this, About.class));

            AnalyticsTracker.getInstance().onEvent("AboutUsClicks");
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingActivity.class));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Opens the expert app's store listing through the market: scheme. If no installed app handles
     * that scheme, the ActivityNotFoundException falls back to the web listing.
     */
    void openExpertAppStore() {
        try{
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cydalin.dfnexpert")));
        }
        catch (ActivityNotFoundException ex) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cydalin.dfnexpert")));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the header touch area uses this listener. Logged-out users go to LoginActivity and
        // logged-in users go to PersonInfoActivity.
        switch (view.getId()) {
            case R.id.v_touch_outside:
                if (!UserManager.getInstance().isLoggedIn(getApplicationContext())) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, PersonInfoActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the header reflects logins or profile edits made in other
        // screens.
        refreshUserInfo();
    }

    @Override
    protected void onStop() {

        Log.i(logTag,"mainactivity stop");
        super.onStop();
        isStopped = true;
    }

    @Override
    protected void onStart() {

        Log.i(logTag,"mainactivity start");
        // Finishes the splash screen once this activity starts, so back navigation cannot return
        // to it. getInstance is null when the splash has already been destroyed.
        if (SplashActivity.getInstance() != null) {
            SplashActivity.getInstance().finish();
        }
        isStopped = false;
        isStarted = true;
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the record-audio request is handled here. The permission is checked again directly
        // instead of being read from grantResults.
        if (requestCode == 111) {
            // 检查录音权限
            Message message = new Message();
            if (NetworkUtil.hasPermission(this, PermissionConstants.RECORD_AUDIO_PERMISSION)) {
                Log.i(logTag, "audio have permission");
                message.what = MessageType.Super6AudioGrantedPermission.getCode();
            } else {
                message.what = MessageType.Super6AudioDeniePermission.getCode();
                // The explanation dialog is built once and then reused. Its confirm button
                // requests the permission again, and both buttons dismiss it.
                if (permissionDialog == null) {
                    View confirmView = LayoutInflater.from(this).inflate(R.layout.dialog_permission, null);
                    confirmView.findViewById(R.id.btn_confirm).setOnClickListener(new PermissionDialogConfirmListener(this, this));
                    confirmView.findViewById(R.id.btn_cancel).setOnClickListener(new PermissionDialogCancelListener(this));
                    permissionDialog = new AlertDialog.Builder(this)
                            .setView(confirmView)
                            .create();
                }
                permissionDialog.show();
            }
        }
    }

    /**
     * Has three outcomes. Logged in with a cached profile fills the header and loads a circular
     * avatar. Logged in without a profile fetches it, and UserInfoResponseListener then fills the
     * header. Logged out resets to the default avatar and the non-login text.
     */
    private void refreshUserInfo() {
        UserManager.getInstance().init(this);
        if (UserManager.getInstance().isLoggedIn(this)) {
            if (UserManager.getInstance().getUserInfo() != null) {
                nicknameView.setVisibility(View.VISIBLE);
                nicknameView.setText(UserManager.getInstance().getNickname(this));
                statusView.setText(UserManager.getInstance().getAccount(this));
                Glide.with(this)
                        .load(UserManager.getInstance().getAvatarUrl())
                        .asBitmap()
                        .placeholder(R.drawable.avatar_default)
                        .centerCrop()
                        .into(new RoundedAvatarTarget(this, avatarView));
            } else {
                requestUserInfo(UrlBuilder.getUserInfoUrl(this));
            }
        } else {
            avatarView.setImageResource(R.drawable.avatar_default);
            // INVISIBLE rather than GONE keeps the nickname's space, so the header layout does not
            // shift.
            nicknameView.setVisibility(View.INVISIBLE);
            statusView.setText(R.string.text_non_login);
        }
    }

    /**
     * Queues a GET through TextRequest, which decodes the body itself. Success goes to
     * UserInfoResponseListener and errors go to UserInfoErrorListener.
     */
    private void requestUserInfo(String url) {
        TextRequest textRequest = new TextRequest(this, Request.Method.GET, url, new UserInfoResponseListener(this), new UserInfoErrorListener(this));
        requestQueue.add(textRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only while IdentityFragment reports an active control session. In
        // that case the exit dialog is shown and the event is consumed; otherwise back behaves
        // normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            IdentityFragment identityFragment = null;
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // Scans the fragment manager for the first IdentityFragment, because the pager adapter
            // creates it without keeping a reference here.
            for (Fragment temp :
                    fragments) {
                if (temp instanceof IdentityFragment) {
                    identityFragment = (IdentityFragment) temp;
                    break;
                }
            }

            if (identityFragment != null && identityFragment.isControlling()) {
                // Built once on first use. Its confirm button runs ExitRemoteControlListener, and
                // its cancel button only dismisses the dialog.
                if (exitDialog == null) {
                    View exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
                    exitDialogView.findViewById(R.id.btn_confirm).setOnClickListener(new ExitRemoteControlListener(this));
                    exitDialogView.findViewById(R.id.btn_cancel).setOnClickListener(new DismissExitDialogListener(this));
                    exitDialog = new AlertDialog.Builder(this).setView(exitDialogView).create();
                }

                exitDialog.show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {

        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        Resources resources = container.getContext().getResources();
        View tab = inflater.inflate(R.layout.custom_tab_icon, container, false);
        tab.findViewById(R.id.red_dot).setVisibility(View.GONE);
        ImageView icon = (ImageView) tab.findViewById(R.id.vp_item_icon);
        switch (position) {
            case 0:
                icon.setImageDrawable(resources.getDrawable(R.drawable.icon_device));
                break;
            case 1:
                icon.setImageDrawable(resources.getDrawable(R.drawable.icon_friend));
                break;
            default:
                throw new IllegalStateException("Invalid position: " + position);
        }
        return tab;
    }

    /**
     * Both badge methods need setupViewPager to have run first, since badgeView is null before
     * that. The hide method uses INVISIBLE so the tab keeps its size.
     */
    public void showIndicator() {
        badgeView.setVisibility(View.VISIBLE);
    }

    public void hideIndicator() {
        badgeView.setVisibility(View.INVISIBLE);
    }
}
