/*
 * Holds the service endpoint addresses as static string constants, each made by joining a path
 * onto one of two roots. Most paths, such as the ones under Login, Index, User, H5 and Article,
 * start with "/api/" and are joined to base. getCode and login are joined to api, which already
 * ends in "api/", so their paths leave that segment out. The code keeps no state and runs no logic
 * beyond this joining.
 */
package com.work.greateducation.utils;

public class Url {
    /**
     * Every field is static final, so each joined address is built once when the class loads, and
     * changing this root changes every address built from it.
     */
    public static final String base = "https://edu-service.example/";
    /**
     * Holds the same host as base with the api segment added, so paths joined to it must not
     * repeat that segment.
     */
    public static final String api = "https://edu-service.example/api/";
    //获取验证码
    public static final String getCode = api + "Common/getCode";
    //注册
    public static final String register = base + "/api/Login/register";
    //登录
    public static final String login = api + "Login/login";
    //梦想认证
    public static final String faceToken = base + "/api/Login/DescribeVerifyToken";
    /**
     * Uses the same Login path segment as faceToken and, like it, is joined to base rather than
     * api.
     */
    public static final String faceResult = base + "/api/Login/DescribeVerifyResult";
    //实名认证
    public static final String identity = base + "/api/Login/perfect";
    //找回密码
    public static final String forgetPassword = base + "/api/Login/retrievePassword";
    //支付
    public static final String pay = base + "/api/Login/payment";
    //支付查询
    public static final String checkOrder = base + "/api/Login/checkPayState";
    //首页轮播
    public static final String home = base + "/api/Index/index";
    //评论答题
    public static final String answer = base + "/api/Index/answer";
    //答题题目
    public static final String question = base + "/api/Index/topic";
    //活动公告列表
    public static final String notice = base + "/api/Index/noticeList";
    //活动公告详情
    public static final String noticeDetail = base + "/api/H5/notice";
    //我的
    public static final String mine = base + "/api/User/userInfo";
    //修改个人信息
    public static final String editPersonInfo = base + "/api/User/updateUserInfo";
    //修改登录密码
    public static final String modifyPassword = base + "/api/User/updatePassWord";
    //修改交易密码
    public static final String modifyTransactionPassword = base + "/api/User/updatePaymentPassWord";
    //文化包
    public static final String culturalPkg = base + "/api/User/myBag";
    //交换文化包
    public static final String exchangeCulturalPkg = base + "/api/User/exchangeBag";
    //文化包流水列表
    public static final String culturalPkgList = base + "/api/User/bagList";
    //文化果流水列表
    public static final String culturalFruitDetail = base + "/api/User/balanceLog";
    //文化资产
    public static final String myAssets = base + "/api/User/lockCrystal";
    //声明解锁
    public static final String assetsDeclare = base + "/api/User/declareAdd";
    //贡献场活动详情
    public static final String atyDetail = base + "/api/User/activityLog";
    //二维码
    public static final String qr = base + "/api/User/transactionCode";
    //赠送
    public static final String send = base + "/api/User/give";
    //赠送数据
    public static final String sendData = base + "/api/User/giveParameter";
    //赠送记录
    public static final String sendRecord = base + "/api/User/giveLog";
    //分享
    public static final String share = base + "/api/User/invitation";
    //分享邀请注册
    public static final String inviteRegister = base + "/api/Login/share_registration";
    //文化攻略一文字列表
    public static final String guide = base + "/api/Article/articleList";
    //文化攻略一文字详情
    public static final String guideDetail = base + "/api/Article/articleDetail";
    //意见反馈
    public static final String feedback = base + "/api/User/feedback";
    //我的团队
    public static final String team = base + "/api/User/myTeam";
    //会员升级资格测试
    public static final String vip = base + "/api/User/userLevel";
    //用户协议
    public static final String userProtocol = base + "/api/H5/user_agreement";
    //隐私协议
    public static final String privacyProtocol = base + "/api/H5/privacy_protocol";
    //联系我们
    public static final String aboutUs = base + "/api/H5/about_us";
}
