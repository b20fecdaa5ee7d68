/*
 * Shows a fixed privacy statement on one screen, with no input, network access or saved state
 * involved. When the screen is created, the base class is set up first, then the layout is applied
 * through initContentView. After that, initTorBar fills in the header, and onCreate places the
 * full statement text in the body view. This order is needed because both text views are
 * ButterKnife-bound fields, and they only refer to real views once the layout exists and binding
 * has run. The whole screen depends on the two layout ids named in the annotations being present
 * in activity_ysxy.
 */
package com.dorsara.wisemana.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsara.wisemana.R;
import com.dorsara.wisemana.base.MyActivity;

/**
 * Only onCreate and initTorBar are declared here, and the base type supplies initContentView.
 * Nothing else on this screen keeps state between calls, and nothing responds to taps.
 */
public class YSXYActivity extends MyActivity {
    /**
     * The header view, filled in by ButterKnife from the view with id title. Like any ButterKnife
     * field, it stays null until binding runs, so calling setText on it earlier would throw a
     * NullPointerException.
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * The body view that receives the statement text. If the layout has no view with this id,
     * binding cannot resolve it and the setText call in onCreate has nothing to write to.
     */
    @BindView(R.id.ystext)
    TextView ystext;
    /**
     * Sets the header and nothing else. Although it is public, it is only safe to call after the
     * layout has been applied. onCreate keeps to this by calling it right after initContentView.
     */
    public void initTorBar()
    {
        // The heading is a string literal rather than a string resource. It therefore shows the
        // same characters whatever the device language, and changing it means editing and
        // rebuilding this class.
        title.setText("E安行隐私声明");
    }
    /**
     * The whole setup runs here. Because the body is set every time the activity is created, the
     * same text comes back after a rotation or recreation, with no saved-state handling needed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Android requires super.onCreate to be called, and the platform throws if it is skipped.
        // Calling it first also lets the base activity finish its own setup before this screen
        // uses anything from it.
        super.onCreate(savedInstanceState);
        // The layout is applied before either bound field is used, since both fields hold nothing
        // until then. The resource passed here must contain views with the ids title and ystext.
        initContentView(R.layout.activity_ysxy);
        // Runs after the layout call so that the header field already refers to a real view when
        // its text is set.
        initTorBar();
        // The statement is built as one long string from many literals joined with plus signs.
        // Each paragraph ends in a newline escape, and an empty literal between sections produces
        // the blank line. Like the heading, the text is fixed in code, so any wording change means
        // editing this call and shipping a new build. Any links or addresses inside it are shown
        // as plain characters, because nothing here turns them into clickable spans. The final
        // empty literal adds nothing to the text.
        ystext.setText("E安行隐私声明\n" +
                "更新时间：2023年11月23日\n" +
                "生效时间：2023年11月30日\n" +
                "\n" +
                "示例信息服务商（以下简称“我们”或“示例信息”）作为E安行产品及服务的运营者，深知个人信息对您的重要性，我们将按照法律法规的规定，保护您的个人信息及隐私安全。因此，我们制定了隐私政策。本隐私政策（“隐私政策”）解释了当您使用软件和服务时，我们如何处理您的信息并保护您的隐私，以及与您的信息有关的可用权利和选项。我们认为，您有权了解我们在使用软件和服务（“软件和服务”）时可能收集和使用的信息的做法。如果您不同意此处设定的条款和条件，将无法完整使用该软件和服务。\n" +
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
                "某些服务可能包括和/或使您能够向其中添加内容。内容的形式可以是按钮，小工具，指向第三方广告，网站，产品和服务（包括搜索服务）的链接，以及第三方提供给您的其他方式（统称为“第三方内容和服务” \u201D）。此类第三方内容和服务的使用受其隐私政策的约束。您应了解，使用第三方内容和服务可能使这些第三方能够访问，收集，存储和/或共享您的信息，包括您的PII和非个人身份信息。为澄清起见，我们不对此类第三方内容和服务进行审查，批准，监控，认可，保证或作出任何陈述，并且您访问任何第三方内容和服务的风险由您自行承担。对于这些第三方内容和服务的实践，您的使用或无法使用或无法使用这些信息，我们不承担任何责任。您明确免除我们因使用此类第三方内容和服务而引起的任何责任。我们建议您在使用或访问任何第三方内容和服务之前，请阅读其条款，条件和隐私策。\n" +
                "\n" +
                "5.我们将如何保留您的个人数据\n" +
                "我们通常会按照杭州市道路运输管理局对危化品运输行业的监管要求，保留您在软件使用期间的个人操作信息，例如：出车检查视频，车辆维护排查记录、参会记录等。如果您不再希望我们存储相关信息，则可以通过手机、邮件等联系方式，要求我们擦除您的个人信息并关闭您的帐户。\n" +
                "\n" +
                "6.您的数据权利\n" +
                "您有权访问，修改，更正或删除我们可能收集的任何个人数据。为了行使这项权利，请通过电子邮件privacy@app.example与我们联系。\n" +
                "\n" +
                "7.更改隐私政策\n" +
                "本隐私政策可能会不时更改。任何更改都将在软件界面上发布。您持续使用软件和服务将被视为您接受此类更新。\n" +
                "\n" +
                "8.隐私问题\n" +
                "在本协议中未声明的其他一切权利，仍归本公司所有。本公司保留对本协议的最终解释权利。 如果您还有其他问题和建议，可以通过电子邮件privacy@app.example联系我们。\n" +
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
                "● 百度定位SDK\n" +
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
                "隐私政策链接：https://map.baidu.com/zt/client/privacy/index.html\n" +
                "");
    }
}
