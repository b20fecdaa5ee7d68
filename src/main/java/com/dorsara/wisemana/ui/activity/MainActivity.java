/*
 * Drives the login screen: restoring a cached session token, checking for a forced app update, and
 * signing in with a username and password or requesting an SMS code. On each resume a startup pass
 * either re-verifies the cached token or waits for the version check, while the server base URL is
 * resolved asynchronously. A verification attaches the JPush registration id, stores the returned
 * user, prefetches reference lists into MyApplication.acache, and opens IndexActivity. It then
 * decides whether to restart GPS and weather reporting. Three fields coordinate this across
 * callbacks: a sequence counter that discards stale responses, and two flags guarding the startup
 * pass.
 */
package com.dorsara.wisemana.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson2.JSONObject;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;
import com.dorsara.wisemana.base.RequestBase;
import com.dorsara.wisemana.bean.AndroidVersion;
import com.dorsara.wisemana.bean.Classification;
import com.dorsara.wisemana.bean.DepartApply;
import com.dorsara.wisemana.bean.Dept;
import com.dorsara.wisemana.bean.Parameter;
import com.dorsara.wisemana.bean.SensitiveClass;
import com.dorsara.wisemana.bean.User;
import com.dorsara.wisemana.config.BaseUrlManager;
import com.dorsara.wisemana.config.MyApplication;
import com.dorsara.wisemana.httpService.ParameterHttpService;
import com.dorsara.wisemana.httpService.UserHttpService;
import com.dorsara.wisemana.httpService.response.RestResponse;
import com.dorsara.wisemana.service.GpsIngestService;
import com.dorsara.wisemana.service.UserService;
import com.dorsara.wisemana.service.WeatherQueryService;
import com.dorsara.wisemana.utils.FileUtils;
import com.dorsara.wisemana.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import model.UiConfig;
import model.UpdateConfig;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import update.UpdateAppUtils;

/**
 * Views are bound through ButterKnife, so the annotated fields are only usable after
 * initContentView has run in onCreate.
 */
public class MainActivity extends MyActivity {

    @BindView(R.id.car)
    ImageView logo;
    /**
     * Send-code button whose label doubles as state: the exact idle text allows a request, and any
     * countdown text blocks one.
     */
    @BindView(R.id.yzm)
    TextView yzm;
    /**
     * Consent checkbox that must be ticked before a code request or login; its state is persisted
     * under the cache key "queren".
     */
    @BindView(R.id.queren)
    CheckBox queren;
    @BindView(R.id.xieyi)
    QMUISpanTouchFixTextView privacyText;
    @BindView(R.id.hide)
    ImageView hide;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.et_username)
    EditText username;
    @BindView(R.id.et_pwd)
    EditText pwd;
    /**
     * Session token read from the cache on every resume and replaced after a successful login;
     * empty or null means no session to verify.
     */
    String token = "";
    /**
     * Incremented by each verification call; callbacks compare the value they captured against the
     * current one and drop themselves when a newer verification has started.
     */
    private final AtomicInteger verificationSeq = new AtomicInteger(0);
    /**
     * True while a startup pass started by onResume is in flight, so repeated resumes don't launch
     * overlapping version checks and verifications; each branch that ends the pass sets it back to
     * false.
     */
    private boolean startupRunning = false;
    /**
     * Makes only the first base URL resolved during a startup pass take effect; reset to false
     * when a new pass begins.
     */
    private boolean startupResolved = false;

    /**
     * Sets the theme, binds the layout, wires the privacy text and consent checkbox, and asks once
     * for background-service consent; the startup network work happens later in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 先切换主题再初始化
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        initContentView(R.layout.activity_main);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        initlayout();
        UpdateAppUtils.init(this);
        //清理临时文件
        clearTemp();
        // Makes the privacy link spans clickable while forwarding other touches to the parent; the
        // text is then rebuilt so every privacy marker becomes a link.
        privacyText.setMovementMethodDefault();
        privacyText.setNeedForceEventToParent(true);
        privacyText.setText(generateSp(privacyText, privacyText.getText().toString()));
        // Saving consent as soon as the box changes lets loadLastVersion re-tick it on the next
        // launch; unticking removes the key, so the box starts unchecked.
        queren.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                MyApplication.acache.put("queren", "1");
            } else {
                MyApplication.acache.remove("queren");
            }
        });
        // Runs on every create, but returns immediately once any consent decision has been
        // recorded.
        promptUserServiceConsentOnce();
    }

    /**
     * Refreshes the cached token and username on each resume, then starts one startup pass unless
     * one is already running.
     */
    @Override
    public void onResume() {
        super.onResume();
        token = MyApplication.acache.getAsString("token");
        String user = MyApplication.acache.getAsString("username");
        if (StringUtil.StringIsNotNull(user)) {
            username.setText(user);
        }
        // The username is still refilled before this guard, so returning to the screen updates the
        // field even while a pass is in progress.
        if (startupRunning) {
            return;
        }
        startupRunning = true;
        startupResolved = false;
        // Applies the stored base URL first, so the requests below have an address before the
        // asynchronous resolution below returns.
        RequestBase.updateBaseUrl(BaseUrlManager.getCurrentBaseUrl());
        // With a token, verification starts at once and the version check only decides about
        // updates; without one, the version check is told to verify later if a token has appeared
        // by the time it answers.
        if (token != null && !"".equals(token)) {
            verification();
            loadLastVersion(false);
        } else {
            loadLastVersion(true);
        }
        // The resolver's result arrives off the UI thread, so it is posted back; only the first
        // result per pass changes RequestBase.
        BaseUrlManager.resolveAvailableBaseUrlAsync(this, baseUrl -> runOnUiThread(() -> {
            if (startupResolved) {
                return;
            }
            startupResolved = true;
            RequestBase.updateBaseUrl(baseUrl);
        }));
    }

    /**
     * Asks the server for the latest Android version and shows a forced update when it is newer
     * than the installed one. Every outcome either ends the startup pass or continues into
     * verification. The flag means "no token was present at resume": only then may this callback
     * start verification, and only if token has since become non-empty. It also shows the one-time
     * privacy dialog and restores the consent checkbox. Both run synchronously, before the
     * response arrives.
     */
    private void loadLastVersion(boolean resetTokenFlowWhenNoUpdate) {
        RequestBase.create(UserHttpService.class).getLastVersion().enqueue(new Callback<RestResponse<AndroidVersion>>() {
            @Override
            public void onResponse(Call<RestResponse<AndroidVersion>> call, Response<RestResponse<AndroidVersion>> response) {
                // A missing body or missing data counts as "no update" and falls through to the
                // same verify-or-finish choice as a failure.
                if (response.body() != null && response.body().getData() != null) {
                    PackageManager manager = getApplicationContext().getPackageManager();
                    try {
                        // 获取应用信息
                        PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                        int versionCode = info.versionCode;
                        // Compares integer version codes, e.g. a server code of 12 against an
                        // installed 11 shows the update; 11 against 11 skips it.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().getVersionCode() > versionCode) {
                            UpdateConfig config = new UpdateConfig();
                            config.setCheckWifi(true);
                            // Forced, Wi-Fi-checked update with the launcher icon for its
                            // notification; the startup pass ends here and no verification
                            // follows.
                            config.setForce(true);
                            config.setNotifyImgRes(R.mipmap.ic_launcher);

                            UiConfig uiConfig = new UiConfig();
                            uiConfig.setUiType("PLENTIFUL");
                            // The APK address is the current base URL plus "file/fdfs/" plus the
                            // file path from the response.
                            UpdateAppUtils.getInstance()
                                    .updateContent(response.body().getData().getLog())
                                    .apkUrl(RequestBase.baseUrl + "file/fdfs/" + response.body().getData().getFilePath())
                                    .uiConfig(uiConfig)
                                    .updateConfig(config)
                                    .update();
                            startupRunning = false;
                        } else if (resetTokenFlowWhenNoUpdate && token != null && !"".equals(token)) {
                            verification();
                        } else {
                            startupRunning = false;
                        }
                    } catch (Exception e) {
                        // 捕获异常，例如包名不存在
                        if (resetTokenFlowWhenNoUpdate && token != null && !"".equals(token)) {
                            // A package lookup failure is handled like "no update", so startup
                            // still proceeds or ends.
                            verification();
                        } else {
                            startupRunning = false;
                        }
                    }
                } else if (resetTokenFlowWhenNoUpdate && token != null && !"".equals(token)) {
                    verification();
                } else {
                    startupRunning = false;
                }
            }

            @Override
            public void onFailure(Call<RestResponse<AndroidVersion>> call, Throwable t) {
                // A network failure must also end or continue the pass; otherwise startupRunning
                // would stay true and later resumes would skip startup.
                if (resetTokenFlowWhenNoUpdate && token != null && !"".equals(token)) {
                    verification();
                } else {
                    startupRunning = false;
                }
            }
        });
        // The "first" key makes the privacy statement appear only on the first run; it is written
        // right after the dialog is shown, whichever button the user picks.
        if (MyApplication.acache.getAsString("first") == null) {
            new QMUIDialog.MessageDialogBuilder(MainActivity.this)
                    .setTitle("E安行隐私声明")
                    .setSkinManager(QMUISkinManager.defaultInstance(MainActivity.this))
                    .setMessage("E安行隐私声明\n" +
                            "更新时间：2023年11月23日\n" +
                            "生效时间：2023年11月30日\n" +
                            "\n" +
                            "示例公司（以下简称“我们”或“示例公司”）作为E安行产品及服务的运营者，深知个人信息对您的重要性，我们将按照法律法规的规定，保护您的个人信息及隐私安全。因此，我们制定了隐私政策。本隐私政策（“隐私政策”）解释了当您使用软件和服务时，我们如何处理您的信息并保护您的隐私，以及与您的信息有关的可用权利和选项。我们认为，您有权了解我们在使用软件和服务（“软件和服务”）时可能收集和使用的信息的做法。如果您不同意此处设定的条款和条件，将无法完整使用该软件和服务。\n" +
                            "\n" +
                            "1.我们处理的信息以及处理您的信息的目的\n" +
                            "我们的使命是不断改进我们的软件和服务，并为您提供新的或更好的体验。作为此任务的一部分，我们将您的信息用于以下目的，如果出现用于处理您的个人数据的任何新目的，我们将通过对本隐私政策进行相应的更改，在开始处理有关该新目的的信息之前通知您。\n" +
                            "1.1您提交的信息：\n" +
                            "\n" +
                            "（1）注册、登录：若您是授权用户，您可以通过组织发送的邀请码加入该组织，您需知悉，组织在向您发送邀请时可能已经向E安行提供了您的手机号，但当且仅当您确认接受邀请并登录您在该组织项下的帐号身份后才会被激活；\n" +
                            "\n" +
                            "（2）当您使用我的待办、隐患排查、二级维护、维修申请、罐体日常检查、行车日志功能时，E安行会申请使用您的定位权限；\n" +
                            "\n" +
                            "（3）当您使用我的待办、入职申请、用印申请、经费报销、下发通知、维修申请、继续教育、诚信考核、扫码登录功能时，E安行会申请使用您的麦克风权限/摄像头权限/相册（存储）权限；\n" +
                            "\n" +
                            "①当您开启消息通知功能时，E安行会申请使用您的通知权限；\n" +
                            "\n" +
                            "②通常，为了向您提供许多照片编辑器功能，您可以自愿授予我们访问相机或相册的权限，以便在您的移动设备中获取照片。我们将使用第三方提供的SDK处理照片。对于此类照片，我们既不会存储也不会与任何第三方共享。此信息对于您与我们之间的合同的适当履行是必要的；\n" +
                            "\n" +
                            "（4）上述权限为相关功能的必要权限，拒绝E安行使用该权限将影响您使用相关功能，但不影响您使用E安行的其他功能。\n" +
                            "\n" +
                            "（5）支持相关信息：如果您通过我们的支持部分或通过电子邮件与我们联系，我们可能会收集您的联系信息，您的投诉或反馈以及您自愿提供的与此支持有关的任何信息。此类信息仅用于为您提供支持服务，不会与通过软件和服务从您那里收集的任何其他信息相关联。\n" +
                            "\n" +
                            "您提交的信息的目的是：\n" +
                            "\n" +
                            "①操作和更新软件和服务；\n" +
                            "\n" +
                            "②改进和定制软件和服务及相关服务；\n" +
                            "\n" +
                            "③维护，测试和监视软件的质量和操作；\n" +
                            "\n" +
                            "④为您提供支持并处理您的投诉和/或反馈；\n" +
                            "\n" +
                            "⑤在涉及您与软件和服务有关的纠纷时采取任何措施；\n" +
                            "\n" +
                            "⑥遵守并满足任何适用的法律法规，法律程序或可执行的政府要求。\n" +
                            "\n" +
                            "2.保护个人信息\n" +
                            "我们采取预防措施，包括行政，技术和物理措施，以保护您的个人信息免遭丢失，盗窃和滥用以及未经授权的访问，披露，更改和破坏。 确保您的个人信息安全；我们会向所有员工传达我们的隐私和安全准则，并严格执行公司内部的隐私保护措施。 不幸的是，互联网上的传输方法或电子存储方法都不是100％安全的。我们尽力保护您的个人信息，但是，我们不能保证其绝对安全。如果您的个人信息因安全受到破坏而被盗用，我们将立即按照适用法律通知您。 如果您对我们的软件和服务的安全性有任何疑问，可以通过下面显示的电子邮件与我们联系。\n" +
                            "\n" +
                            "3.与第三方共享信息\n" +
                            "除以下事件外，我们不会共享我们从您那里收集的任何个人识别信息：\n" +
                            "\n" +
                            "3.1如果法律要求我们披露您的信息，我们可能会视需要与执法机构或其他主管当局和任何第三方共享您的信息（例如，检测，预防或以其他方式解决欺诈，安全或技术问题）；回应要求或满足任何法律程序，传票或政府要求；或保护小组用户，合作伙伴或公众的权利，财产或人身安全）；\n" +
                            "\n" +
                            "3.2如果团队经历了业务过渡，例如另一家公司的合并或收购，合并，控制权变更，重组或出售其全部或部分资产，则您的信息将包含在转让的资产中。\n" +
                            "\n" +
                            "4.第三方内容\n" +
                            "某些服务可能包括和/或使您能够向其中添加内容。内容的形式可以是按钮，小工具，指向第三方广告，网站，产品和服务（包括搜索服务）的链接，以及第三方提供给您的其他方式（统称为“第三方内容和服务” ”）。此类第三方内容和服务的使用受其隐私政策的约束。您应了解，使用第三方内容和服务可能使这些第三方能够访问，收集，存储和/或共享您的信息，包括您的PII和非个人身份信息。为澄清起见，我们不对此类第三方内容和服务进行审查，批准，监控，认可，保证或作出任何陈述，并且您访问任何第三方内容和服务的风险由您自行承担。对于这些第三方内容和服务的实践，您的使用或无法使用或无法使用这些信息，我们不承担任何责任。您明确免除我们因使用此类第三方内容和服务而引起的任何责任。我们建议您在使用或访问任何第三方内容和服务之前，请阅读其条款，条件和隐私策。\n" +
                            "\n" +
                            "5.我们将如何保留您的个人数据\n" +
                            "我们通常会按照杭州市道路运输管理局对危化品运输行业的监管要求，保留您在软件使用期间的个人操作信息，例如：出车检查视频，车辆维护排查记录、参会记录等。如果您不再希望我们存储相关信息，则可以通过手机、邮件等联系方式，要求我们擦除您的个人信息并关闭您的帐户。\n" +
                            "\n" +
                            "6.您的数据权利\n" +
                            "您有权访问，修改，更正或删除我们可能收集的任何个人数据。为了行使这项权利，请通过电子邮件privacy@contact.example与我们联系。\n" +
                            "\n" +
                            "7.更改隐私政策\n" +
                            "本隐私政策可能会不时更改。任何更改都将在软件界面上发布。您持续使用软件和服务将被视为您接受此类更新。\n" +
                            "\n" +
                            "8.隐私问题\n" +
                            "在本协议中未声明的其他一切权利，仍归本公司所有。本公司保留对本协议的最终解释权利。 如果您还有其他问题和建议，可以通过电子邮件privacy@contact.example联系我们。\n" +
                            "\n" +
                            "9.第三方产品或服务如何获得您的个人信息\n" +
                            "您同意并理解，为了更好地提供服务，我们的产品可能会集成或接入第三方服务，如SDK。 这些第三方服务商独立运营，单独获得您的授权同意，直接收集您的个人信息,并独立承担相关的责任和义务。 具体我们将通过使用的第三方服务以及通过第三方服务收集的个人信息如下:\n" +
                            "\n" +
                            "极光推送 SDK\n" +
                            "第三方主体：深圳市和讯华谷信息技术有限公司\n" +
                            "SDK 用途：为 APP 用户提供信息推送服务\n" +
                            "处理个人信息类型：\n" +
                            "设备参数及系统信息(设备类型、设备型号、系统版本、及相关硬件信息)：用于识别用户的设备类型、设备型号、系统版本等，确保消息准确下发；\n" +
                            "设备标识符（IMEI、IDFA、Android ID、GID、 MAC、OAID、VAID、AAID、IMSI、MEID、UAID、硬件序列号信息、ICCID、SIM信息）：用于识别唯一用户，保证推送的精准送达及推送信息的准确统计；\n" +
                            "网络信息(IP 地址、WiFi 信息、基站信息、DNS地址、DHCP地址、SSID、BSSID)与位置信息（经纬度）：用于优化SDK与极光服务器的网络连接请求，保证服务的稳定性和连续性，同时实现区域推送功能；\n" +
                            "应用列表信息(应用崩溃信息、通知开关状态、APP 应用列表及活跃状态、APP 应用页面信息、APP 功能事件相关信息)：当一个设备有多个 APP 的推送链路同时活跃时，我们采用合并链路技术，随机合并成一条链路，以达到为用户节省电省流量的目的；\n" +
                            "推送日志信息：以便开发者查询使用推送服务记录，了解推送信息送达的情况，调整推送策略。\n" +
                            "数据处理方式：通过去标识化、加密传输及其他安全方式\n" +
                            "官网链接：https://www.jiguang.cn/push\n" +
                            "隐私政策链接：https://www.jiguang.cn/license/privacy\n" +
                            "\n" +
                            "小米推送 SDK\n" +
                            "涉及的个人信息类型：设备标识符（如 Android ID、OAID、GAID）、设备信息\n" +
                            "使用目的：推送消息\n" +
                            "使用场景：在小米手机终端推送消息时使用\n" +
                            "第三方主体：北京小米移动软件有限公司\n" +
                            "数据处理方式：通过去标识化、加密传输及其他安全方式\n" +
                            "官网链接：https://dev.mi.com/console/appservice/push.html\n" +
                            "隐私政策：https://dev.mi.com/console/doc/detail?pId=1822\n" +
                            "\n" +
                            "华为 HMS SDK\n" +
                            "涉及的个人信息类型：应用基本信息、应用内设备标识符、设备的硬件信息、系统基本信息和系统设置信息\n" +
                            "使用目的：推送消息\n" +
                            "使用场景：在华为手机终端推送消息时使用\n" +
                            "第三方主体：华为软件技术有限公司\n" +
                            "数据处理方式：通过去标识化、加密传输及其他安全方式\n" +
                            "官网链接：https://developer.huawei.com/consumer/cn/\n" +
                            "隐私政策：https://developer.huawei.com/consumer/cn/doc/development/HMSCore-Guides/sdk-data-security-0000001050042177\n" +
                            "\n" +
                            "荣耀推送 SDK\n" +
                            "涉及的个人信息类型：应用匿名标识 (AAID)，应用 Token\n" +
                            "使用目的：推送消息\n" +
                            "使用场景：在荣耀手机终端推送消息时使用\n" +
                            "第三方主体：荣耀终端有限公司\n" +
                            "数据处理方式：通过去标识化、加密传输及其他安全方式\n" +
                            "官网链接：https://developer.hihonor.com/cn/promoteService\n" +
                            "隐私政策：https://www.hihonor.com/cn/privacy/privacy-policy/\n" +
                            "\n" +
                            "OPPO 推送 SDK\n" +
                            "涉及的个人信息类型：设备标识符（如 IMEI、ICCID、IMSI、Android ID、GAID）、应用信息（如应用包名、版本号和运行状态）、网络信息（如 IP 或域名连接结果，当前网络类型）\n" +
                            "使用目的：推送消息\n" +
                            "使用场景：在 OPPO 手机终端推送消息时使用\n" +
                            "第三方主体：广东欢太科技有限公司\n" +
                            "数据处理方式：通过加密传输和处理的安全处理方式\n" +
                            "官网链接：https://open.oppomobile.com/new/introduction?page_name=oppopush\n" +
                            "隐私政策：https://open.oppomobile.com/wiki/doc#id=10288\n" +
                            "\n" +
                            "vivo 推送 SDK\n" +
                            "涉及的个人信息类型：设备信息\n" +
                            "使用目的：推送消息\n" +
                            "使用场景：在 vivo 手机终端推送消息时使用\n" +
                            "第三方主体：广东天宸网络科技有限公司及将来受让运营 vivo 开放平台的公司\n" +
                            "数据处理方式：通过去标识化、加密传输及其他安全方式\n" +
                            "官网链接：https://dev.vivo.com.cn/promote/pushNews\n" +
                            "隐私政策：https://www.vivo.com.cn/about-vivo/privacy-policy\n" +
                            "百度定位SDK\n" +
                            "SDK官网：http://lbsyun.baidu.com/index.php?title=android-locsdk\n" +
                            "企业主体：北京百度网讯科技有限公司\n" +
                            "使用目的：收集到您的位置信息，以使得您购买图书填写收货地址时，不需要手动输入自身地理坐标就可获得相关服务。SDK描述：可以利用百度的定位API完成定位，从而实现经纬度显示功能。支持基础定位、离线定位、室内定位、全量定位服务。调用的权限：访问定位额外命令，获取任务列表，查看WLAN连接，获取粗略位置，获取精确位置，获取精确位置，读取外置存储卡，读取手机状态和身份，写入外部存储卡，检索正在运行的应用，后台访问地理位置。\n" +
                            "收集信息类型：WIFI信息，任务列表，位置信息，SIM卡信息（subscriberID，运营商信息、IMSI），设备信息（Mac地址、BSSID），手机序列号），动态传感器信息，基站信息。\n" +
                            "隐私政策链接：https://map.baidu.com/zt/client/privacy/index.html\n" +
                            "\n" +
                            "百度地图Api之认证\n" +
                            "SDK官网：http://lbsyun.baidu.com/\n" +
                            "企业主体：北京百度网讯科技有限公司\n" +
                            "使用目的：百度地图Api认证服务。所有SDK使用。\n" +
                            "收集信息类型：检索正在运行的应用，设备类型（手机样式，手机制造商，网络设备制造商,设备制造商,手机名），唯一设备识别码(android_id，bssid)。\n" +
                            "隐私政策链接：https://map.baidu.com/zt/client/privacy/index.html")
                    .addAction("前往查看", (dialog, index) -> {
                        // Opens the full privacy page on the site built from the current base URL,
                        // in whatever app handles ACTION_VIEW.
                        Uri uri = Uri.parse(RequestBase.buildSiteUrl("guanwang/privacy2.html"));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }).addAction("拒绝", (dialog, index) -> dialog.dismiss())
                    .addAction("同意", (dialog, index) -> dialog.dismiss())
                    .create().show();
            MyApplication.acache.put("first", "1");
        }
        // Restores the consent checkbox from the key written by the checkbox listener; an absent
        // key leaves it as laid out.
        if (MyApplication.acache.getAsString("queren") != null) {
            queren.setChecked(true);
        }
    }


    /**
     * Shows a fixed version label and lets a long press on the logo replace the server base URL
     * through a text dialog prefilled with the current one.
     */
    public void initlayout() {
        version.setText("1.5.2.20260529");
        logo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("请输入服务器地址");
                builder.setIcon(android.R.drawable.btn_star);
                final EditText edit = new EditText(MainActivity.this);
                edit.setText(BaseUrlManager.getCurrentBaseUrl());
                builder.setView(edit);
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // BaseUrlManager decides whether the entered text is accepted; the toast
                        // only reports its boolean result.
                        boolean switched = BaseUrlManager.setCurrentBaseUrl(MainActivity.this, edit.getText().toString());
                       Toast.makeText(MainActivity.this, switched ? "Server address switched" : "Invalid server address", Toast.LENGTH_SHORT).show();
                    }
                });//添加"确认"按钮
                builder.setNegativeButton("取消", null);//添加取消
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);//点击对话框以外的区域让对话框消失
                dialog.show();
                // Returning false leaves the long press unconsumed, so other handlers on the view
                // can still receive the event.
                return false;
            }
        });
    }

    /**
     * Starts JPush, waits on a worker thread for the registration id, then verifies the token with
     * that id as device id. The sequence number taken at the start marks this call; any callback
     * that sees a newer number ignores its result. For example, if a login triggers call 2 while
     * call 1 is still polling, call 1 stops before sending its request. On success the user is
     * stored, reference data is cached, tracking is restarted if needed, and IndexActivity is
     * opened.
     */
    public void verification() {
        //启动极光
        final int sessionSeq = verificationSeq.incrementAndGet();
        // Authorisation and the permission request come before JPushInterface.init, and the
        // registration id is only polled after init.
        JCollectionAuth.setAuth(this, true);
        JPushInterface.requestRequiredPermission(this);
        JCollectionAuth.enableAutoWakeup(this, true);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        // Polling sleeps for up to three seconds, so it runs off the UI thread; the network call
        // is then issued from the UI thread.
        new Thread(() -> {
            final String jpushRegistrationId = pollJPushRegistrationId(getApplicationContext());
            runOnUiThread(() -> {
                // Drops a session superseded while polling; its startupRunning state is left to
                // the newer session.
                if (sessionSeq != verificationSeq.get()) {
                    return;
                }
                if (!StringUtil.StringIsNotNull(jpushRegistrationId)) {
                    Log.w("JPushBind", "registrationId still empty after poll, verification will send empty deviceId");
                } else {
                    Log.i("JPushBind", "registrationId ready: " + jpushRegistrationId);
                }
                // An empty registration id is still sent, so verification proceeds even when push
                // registration is slow.
                RequestBase.create(UserHttpService.class).verification(token, jpushRegistrationId).enqueue(new Callback<RestResponse<User>>() {
                    @Override
                    public void onResponse(Call<RestResponse<User>> call, Response<RestResponse<User>> response) {
                        // A stale reply still clears startupRunning so the flag cannot remain
                        // stuck, but its user data is discarded.
                        if (sessionSeq != verificationSeq.get()) {
                            startupRunning = false;
                            Log.w("GpsIngestTrack", "verification: stale onResponse, sessionSeq=" + sessionSeq + " current=" + verificationSeq.get() + " — ignored");
                            return;
                        }
                        startupRunning = false;
                        // Both the HTTP status and the body's own code must be 200; any other
                        // outcome only ends the pass, and the screen stays on login.
                        if (response.code() == 200 && response.body() != null && response.body().getCode() == 200) {
                            if (response.body() != null) {
                                if (response.body() == null) {
                                    Toast("登陆失败.");
                                    return;
                                }
                                if (response.body().getData() == null || response.body().getData().getId() == null) {
                                    Toast("登陆失败.");
                                    return;
                                }
                                // Clears the typed password once a user with an id is confirmed,
                                // before the user is stored globally.
                                pwd.setText("");
                                MyApplication.setUser(response.body().getData());
                                cache();
                                // 先停止已有的轨迹上报，再按出车申请决定是否重新启动
                                stopGpsTracking();
                                // Tracking is stopped just before this call, so the GPS and
                                // weather services restart only if the server still reports an
                                // active departure for this session.
                                queryNeedSendGis(response.body().getData(), sessionSeq);
                                Toast("登录成功.");
                            }

                            // Reached only when the user data check above passed, since its
                            // failure paths return first.
                            final Intent intent = new Intent(MainActivity.this, IndexActivity.class);
                            // CLEAR_TOP removes activities above an existing IndexActivity instead
                            // of stacking another copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse<User>> call, Throwable t) {
                        // Ends the pass so the next resume can retry; nothing is shown to the
                        // user.
                        startupRunning = false;
                        t.printStackTrace();
                    }
                });
            });
        }).start();

    }

    /**
     * Poll {@link JPushInterface#getRegistrationID(Context)} on a background thread for up to 3 seconds,
     * since the registration id may still be empty right after {@link JPushInterface#init(Context)}.
     */
    private static String pollJPushRegistrationId(Context application) {
        // The id is checked, then the loop sleeps 200 ms, so about fifteen checks fit in the
        // three-second window. For example, an id that becomes available at 450 ms is returned on
        // the check near 600 ms.
        final long deadlineMs = System.currentTimeMillis() + 3000L;
        for (;;) {
            final String id = JPushInterface.getRegistrationID(application);
            if (StringUtil.StringIsNotNull(id)) {
                return id;
            }
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the worker thread still reports it, then stops
                // waiting early.
                Thread.currentThread().interrupt();
                break;
            }
            if (System.currentTimeMillis() >= deadlineMs) {
                break;
            }
        }
        // One last read after the deadline or interrupt; it may still be empty, which the caller
        // logs and sends anyway.
        return JPushInterface.getRegistrationID(application);
    }

    /**
     * 未记录过选择时弹出消息推送服务说明，用户同意后启动服务。
     */
    private void promptUserServiceConsentOnce() {
        // Either a consent stored by UserService or the cache key counts as an earlier decision,
        // so the dialog is not shown again.
        if (UserService.hasConsent(this) || MyApplication.acache.getAsString("user_service_consent") != null) {
            return;
        }
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle("消息推送服务")
                .setMessage("为保障消息及时送达，需要开启后台服务并显示一条常驻通知。是否同意开启？")
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .addAction("暂不开启", (dialog, index) -> {
                    // Saving a refusal records the choice without starting the service.
                    UserService.saveConsent(false);
                    dialog.dismiss();
                })
                .addAction(0, "同意开启", 0, (dialog, index) -> {
                    // Consent is saved before the service starts.
                    UserService.saveConsent(true);
                    UserService.start(this);
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    /**
     * Shows the password in plain text while a finger is down on the field and masks it again on
     * release.
     */
    @OnTouch({R.id.et_pwd})
    public void OnTouch(View view, MotionEvent motionEvent) {
        // Only DOWN and UP are handled; other actions leave the current transformation as it is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case MotionEvent.ACTION_UP:
                pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }

    /**
     * 调用 {@code departApply/isNeeedSendGisByDriverId}，
     * 若需上报 GIS 则启动 {@link GpsIngestService} 和 {@link WeatherQueryService}。
     */
    private void queryNeedSendGis(final User user, final int sessionSeq) {
        // Asks the server whether the logged-in driver has a departure that needs GIS reporting.
        // Only a current session, a 200 code, both location permissions and a non-null application
        // start the GPS and weather services. A null user returns before any request is made.
        if (user == null) {
            return;
        }
        // The request body is an empty JSON object, so the server identifies the driver from the
        // session rather than from request fields.
        RequestBase.create().post("departApply/isNeeedSendGisByDriverId", JSONObject.of())
                .enqueue(new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // A newer verification may already have stopped tracking and be making its
                        // own query; starting services here would run them for a superseded
                        // session.
                        if (sessionSeq != verificationSeq.get()) {
                            Log.w("GpsIngestTrack", "queryNeedSendGis: stale onResponse, sessionSeq=" + sessionSeq
                                    + " current=" + verificationSeq.get() + " — skip start GpsIngestService");
                            return;
                        }
                        if (response.body() == null || response.body().getInteger("code") == null
                                || response.body().getInteger("code") != 200) {
                            return;
                        }
                        // Both coarse and fine location must already be granted; this check does
                        // not ask for them.
                        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                        if (!EasyPermissions.hasPermissions(MainActivity.this, perms)) {
                            Log.w("GpsIngestTrack", "queryNeedSendGis: no location permission, skip GPS start");
                            return;
                        }
                        // Both services receive the same user, departure-application id and car
                        // id, so they report against one trip.
                        DepartApply apply = response.body().getObject("data", DepartApply.class);
                        if (apply != null) {
                            Log.i("GpsIngestTrack", "queryNeedSendGis: isNeeedSendGis OK → start GpsIngestService + WeatherQueryService departApplyId=" + apply.getId() + " carId=" + apply.getCarId());
                            GpsIngestService.start(MainActivity.this, user, apply.getId(), apply.getCarId());
                            WeatherQueryService.start(MainActivity.this, user, apply.getId(), apply.getCarId());
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        Log.w("GpsIngestTrack", "queryNeedSendGis: isNeeedSendGis request failed", t);
                    }
                });
    }

    /** type == 0 为驾驶员 */
    private boolean isDriver(User user) {
        // True only when the type is exactly 0; a null user or null type gives false.
        if (user == null) return false;
        Integer type = user.getType();
        return type != null && type == 0;
    }

    /** 广播停止 GPS 轨迹上报并停止天气查询服务 */
    private void stopGpsTracking() {
        // Sends the stop action as a broadcast so any component registered for it can stop GPS
        // reporting; the weather service is stopped directly.
        Log.i("GpsIngestTrack", "stopGpsTracking(MainActivity): broadcast STOP_GPS_TRACKING + WeatherQueryService.stop");
        Intent intent = new Intent("com.dorsara.wisemana.action.STOP_GPS_TRACKING");
        sendBroadcast(intent);
        WeatherQueryService.stop(MainActivity.this);
    }

    /**
     * Dispatches the three buttons: SMS code request, cache clearing and password login.
     */
    @OnClick({R.id.login, R.id.clear, R.id.yzm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.yzm:
                // Consent is checked before the phone number, so an unticked box is reported
                // first.
                if (!queren.isChecked()) {
                    Toast.makeText(this, "请阅读并同意隐私协议.", Toast.LENGTH_SHORT).show();
                    return;
                }
                String tel = username.getText().toString();
                if (!StringUtil.StringIsNotNull(tel)) {
                    Toast.makeText(this, "请输入手机号.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The label only differs from the idle text during a countdown, so this blocks a
                // second request within the 59-second window.
                if (!yzm.getText().equals("发送验证码")) {
                    Toast("请勿频繁发送验证码");
                    return;
                }
                // The phone number is sent as typed, without the space stripping that login
                // applies.
                RequestBase.create().post("login/getCode", JSONObject.of("phone", username.getText().toString()))
                        .enqueue(new Callback<JSONObject>() {
                            @Override
                            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                                JSONObject body = response.body();
                                if (body != null && Integer.valueOf(200).equals(body.getInteger("code"))) {
                                    Toast("成功获取验证码");
                                    // The countdown starts only after the server accepts, so a
                                    // rejected request leaves the button ready.
                                    startCountdownTimer();
                                } else if (body != null) {
                                    Toast(body.getString("message"));
                                }
                            }

                            // A network failure is silent and starts no countdown, so the user can
                            // retry at once.
                            @Override
                            public void onFailure(Call<JSONObject> call, Throwable t) {

                            }
                        });
                break;
            case R.id.clear:
                // Clears every cached key, including token, username, consent and the first-run
                // flag, so the next launch behaves like a fresh install.
                MyApplication.acache.clear();
                clearTemp();
                Toast.makeText(this, "缓存已清理.", Toast.LENGTH_SHORT).show();
                break;
            case R.id.login:
                // Requires consent, a username and a password, in that order, before any request
                // is made.
                if (view.getId() == R.id.login) {
                    if (!queren.isChecked()) {
                        Toast.makeText(this, "请阅读并同意隐私协议.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtil.StringIsNotNull(username.getText().toString())) {
                        Toast.makeText(this, "请输入用户名.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!StringUtil.StringIsNotNull(pwd.getText().toString())) {
                        Toast.makeText(this, "请输入密码.", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Spaces are removed from both credentials before sending, while the cached
                    // username below keeps them.
                    RequestBase.create(UserHttpService.class).login(username.getText().toString().replace(" ", ""), pwd.getText().toString().replace(" ", "")).enqueue(new Callback<RestResponse<JSONObject>>() {
                        @Override
                        public void onResponse(Call<RestResponse<JSONObject>> call, Response<RestResponse<JSONObject>> response) {
                            if (response.body() != null) {
                                if (response.body().getCode() == 200) {
                                    // 保存用户名和token到缓存
                                    JSONObject obj = response.body().getData();
                                    MyApplication.acache.put("username", username.getText().toString());
                                    String ttoken = obj.getString("userToken");
                                    // A token shorter than 15 characters is treated like wrong
                                    // credentials and is neither stored nor verified.
                                    if (ttoken != null && ttoken.length() >= 15) {
                                        MyApplication.acache.put("token", ttoken);
                                        token = ttoken;
                                        verification();
                                    } else {
                                        Toast("用户名或密码错误");
                                    }
                                } else {
                                    Toast("用户名或密码错误");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<RestResponse<JSONObject>> call, Throwable t) {
                            t.printStackTrace();
                            Toast("登录失败." + t.toString());
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Another screen can close this one by delivering an intent with the action "ExitApp".
        if ("ExitApp".equals(intent.getAction())) finish();
    }

    /**
     * Prefetches four reference lists in parallel and stores each as a JSON string in
     * MyApplication.acache. A successful reply without data leaves any earlier value unchanged. A
     * failure writes an empty list or map, so readers of these keys find parseable JSON after a
     * failed fetch.
     */
    private void cache() {
        // Classifications go under the key "classification".
        RequestBase.create(ParameterHttpService.class).listClassification().enqueue(new Callback<RestResponse<List<Classification>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<Classification>>> call, Response<RestResponse<List<Classification>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    MyApplication.acache.put("classification", JSONObject.toJSONString(response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<RestResponse<List<Classification>>> call, Throwable t) {
                // An empty list is stored rather than no key.
                MyApplication.acache.put("classification", JSONObject.toJSONString(new ArrayList<Classification>()));
            }
        });
        RequestBase.create(UserHttpService.class).deptList().enqueue(new Callback<RestResponse<List<Dept>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<Dept>>> call, Response<RestResponse<List<Dept>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    MyApplication.acache.put("deptList", JSONObject.toJSONString(response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<RestResponse<List<Dept>>> call, Throwable t) {
                MyApplication.acache.put("deptList", JSONObject.toJSONString(new ArrayList<Dept>()));
            }
        });
        RequestBase.create(ParameterHttpService.class).listsensitiveClass().enqueue(new Callback<RestResponse<List<SensitiveClass>>>() {
            @Override
            public void onResponse(Call<RestResponse<List<SensitiveClass>>> call, Response<RestResponse<List<SensitiveClass>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    MyApplication.acache.put("sensitiveClass", JSONObject.toJSONString(response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<RestResponse<List<SensitiveClass>>> call, Throwable t) {
                MyApplication.acache.put("sensitiveClass", JSONObject.toJSONString(new ArrayList<Classification>()));
            }
        });

        // One call requests several parameter codes separated by commas; the reply is a map from
        // string keys to parameter lists, stored under "parameter".
        RequestBase.create(ParameterHttpService.class).listByCodes("xjrwlx,unit,MIJI,bgqx").enqueue(new Callback<RestResponse<HashMap<String, List<Parameter>>>>() {
            @Override
            public void onResponse(Call<RestResponse<HashMap<String, List<Parameter>>>> call, Response<RestResponse<HashMap<String, List<Parameter>>>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    MyApplication.acache.put("parameter", JSONObject.toJSONString(response.body().getData()));
                }
            }

            @Override
            public void onFailure(Call<RestResponse<HashMap<String, List<Parameter>>>> call, Throwable t) {
                MyApplication.acache.put("parameter", JSONObject.toJSONString(new HashMap<>()));
            }
        });
    }

    /**
     * Counts down from 59 seconds on the send-code button and restores its idle label when time
     * runs out, which re-enables the button's rate check.
     */
    public void startCountdownTimer() {
        // 计算倒计时的目标时间（当前时间 + 59秒）
        long targetTime = System.currentTimeMillis() + 59 * 1000;

        // 创建Timer对象和TimerTask对象
        final Timer timer = new Timer();
        // The task first runs immediately, then every second on the Timer thread, so label changes
        // are posted to the UI thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 计算剩余时间
                long timeLeft = targetTime - System.currentTimeMillis();
                // After about sixty runs the remaining time goes negative; the timer then cancels
                // itself and puts back the exact idle label that OnClick compares against.
                if (timeLeft < 0) {
                    // 取消计时器，停止倒计时
                    timer.cancel();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            yzm.setText("发送验证码");
                        }
                    });

                } else {
                    // 获取剩余时间在UI线程中显示倒计时
                    final String text = "发送验证码（" + (timeLeft / 1000) % 60 + "）秒";
                    // Whole seconds left, e.g. 58400 ms shows 58; since the start is at most 59 s,
                    // the modulo never changes the value.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            yzm.setText(text);
                        }
                    });
                }
            }
        }, 0, 1000); // 开始时间为0，执行周期为1000毫秒（1秒）
    }

    /**
     * 清理临时文件
     */
    public void clearTemp() {
        // Deletes the external cache directory and the app's internal cache files. Each step has
        // its own try block, so a failure in the first still lets the second run.
        try {
            FileUtils.del(mContext.getExternalCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            File tempDirectory = mContext.getCacheDir();
            // Recreates the cache directory if needed, so listFiles has a directory to list.
            tempDirectory.mkdirs();
            for (File sourceFile : tempDirectory.listFiles()) {
                // Entries whose lowercase name contains "acache" are kept; everything else in the
                // internal cache is deleted.
                if (!sourceFile.getName().toLowerCase().contains("acache")) {
                    FileUtils.del(sourceFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐私协议
     */
    private SpannableString generateSp(TextView textView, String content) {
        // Turns each occurrence of the bracketed privacy-agreement marker in the text into a
        // touchable span that opens the privacy page; text without the marker is returned
        // unchanged.
        SpannableString sp = new SpannableString(content);
        int start = 0;
        while (true) {
            // The search resumes after the previous match, so several markers each get their own
            // span.
            final int i = content.indexOf("《隐私协议》", start);
            if (i > -1) {
                final int end = i + "《隐私协议》".length();
                sp.setSpan(new QMUITouchableSpan(
                        textView,
                        R.attr.buttonTextCheng, R.attr.buttonTextCheng,
                        R.attr.buttonTextBG, R.attr.buttonTextBG) {
                    @Override
                    public void onSpanClick(View widget) {
                        Uri uri = Uri.parse(RequestBase.buildSiteUrl("guanwang/privacy2.html"));
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }, i, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Moving start past the match ends the loop: a six-character marker at index 5
                // gets span 5 to 11, and the next search begins at 11.
                start = end;
            } else {
                break;
            }
        }
        return sp;
    }
}
