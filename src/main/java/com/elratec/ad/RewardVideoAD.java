/*
 * Wraps one rewarded-video ad for a Cocos game. Creating an instance registers it as the listener
 * and starts a load. showRewardVideoAD either plays a ready ad on the current top activity, or
 * reloads and tells the game script, through a JavaScript call on the game thread, that no video
 * was available. The ad SDK then drives the listener callbacks. Each callback builds a join point
 * from its static descriptor and hands it to LogAspect for logging, and load failures, play starts
 * and play ends are also passed to the ADReport reporting methods. Closing an ad starts the next
 * load, so a later show can find one ready.
 */
package com.elratec.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.elratec.aspect.LogAspect;
import com.elratec.utils.ActivityStackUtil;
import com.elratec.utils.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class RewardVideoAD implements ATRewardVideoExListener, ADReport {
    /**
     * Join point descriptors shared by all instances. They stay null until the static initializer
     * fills them, and that runs before any instance or method of the class can use them.
     */
    private static JoinPoint.StaticPart showRewardVideoADPart = null;
    private static JoinPoint.StaticPart deeplinkCallbackPart = null;
    private static JoinPoint.StaticPart adLossCallbackPart = null;
    private static JoinPoint.StaticPart videoAdLoadedPart = null;
    private static JoinPoint.StaticPart videoAdFailedPart = null;
    private static JoinPoint.StaticPart videoAdPlayStartPart = null;
    private static JoinPoint.StaticPart videoAdPlayEndPart = null;
    private static JoinPoint.StaticPart videoAdPlayFailedPart = null;
    private static JoinPoint.StaticPart videoAdClosedPart = null;
    private static JoinPoint.StaticPart videoAdPlayClickedPart = null;
    private static JoinPoint.StaticPart rewardPart = null;
    /**
     * The ad object is bound to whichever activity is on top of the stack when this instance is
     * created, while show later uses whichever activity is on top at that moment.
     */
    private final ATRewardVideoAd atRewardVideoAd = new ATRewardVideoAd(ActivityStackUtil
            .getInstance().getTopActivity(), Constants.REWARD_AD_ID);

    static {
        initJoinPoints();
    }

    // Static join point descriptions passed to LogAspect for each logged method
    private static void initJoinPoints() {
        // Each descriptor holds the signature strings of one logged method: modifiers, name,
        // declaring type, parameter types and names, and return type. LogAspect can then report
        // which method ran and with what arguments.
        Factory factory = new Factory("RewardVideoAD.java", RewardVideoAD.class);
        showRewardVideoADPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "showRewardVideoAD", "com.elratec.ad.RewardVideoAD", "", "", "", "void"), 24);
        deeplinkCallbackPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onDeeplinkCallback", "com.elratec.ad.RewardVideoAD",
                "com.anythink.core.api.ATAdInfo:boolean", "atAdInfo:isSuccess", "", "void"), 35);
        // Describes the lambda passed to runOnGameThread in showRewardVideoAD. Its join point is
        // built with a null this and target.
        adLossCallbackPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("100a", "lambda$showRewardVideoAD$0", "com.elratec.ad.RewardVideoAD", "", "", "",
                "void"), 28);
        videoAdLoadedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRewardedVideoAdLoaded", "com.elratec.ad.RewardVideoAD", "", "", "", "void"),
                40);
        videoAdFailedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRewardedVideoAdFailed", "com.elratec.ad.RewardVideoAD",
                "com.anythink.core.api.AdError", "adError", "", "void"), 44);
        videoAdPlayStartPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRewardedVideoAdPlayStart", "com.elratec.ad.RewardVideoAD",
                "com.anythink.core.api.ATAdInfo", "atAdInfo", "", "void"), 49);
        videoAdPlayEndPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRewardedVideoAdPlayEnd", "com.elratec.ad.RewardVideoAD",
                "com.anythink.core.api.ATAdInfo", "atAdInfo", "", "void"), 54);
        videoAdPlayFailedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRewardedVideoAdPlayFailed", "com.elratec.ad.RewardVideoAD",
                "com.anythink.core.api.AdError:com.anythink.core.api.ATAdInfo", "adError:atAdInfo", "", "void"), 59);
        videoAdClosedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRewardedVideoAdClosed", "com.elratec.ad.RewardVideoAD",
                "com.anythink.core.api.ATAdInfo", "atAdInfo", "", "void"), 64);
        videoAdPlayClickedPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onRewardedVideoAdPlayClicked", "com.elratec.ad.RewardVideoAD",
                "com.anythink.core.api.ATAdInfo", "atAdInfo", "", "void"), 69);
        rewardPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onReward", "com.elratec.ad.RewardVideoAD", "com.anythink.core.api.ATAdInfo",
                "atAdInfo", "", "void"), 73);
    }

    public RewardVideoAD() {
        // The listener is set before load, so the loaded or failed callback for this first request
        // reaches this instance.
        atRewardVideoAd.setAdListener(this);
        atRewardVideoAd.load();
    }

    public void showRewardVideoAD() {
        // Logged on every call, whether or not an ad is ready.
        JoinPoint point = Factory.makeJP(showRewardVideoADPart, this, this);
        LogAspect.aspectOf().adLog(point);
        // Ready case: play now on the activity that is currently on top, which may differ from the
        // one captured in the field.
        if (atRewardVideoAd.isAdReady()) {
            atRewardVideoAd.show(ActivityStackUtil.getInstance().getTopActivity());
        } else if (!atRewardVideoAd.isAdReady()) {
            // Not-ready case: start a new load for a later attempt. The game script is told on the
            // game thread that this request produced no video, and a toast is shown on the top
            // activity.
            atRewardVideoAd.load();
            CocosHelper.runOnGameThread(() -> {
                JoinPoint lossPoint = Factory.makeJP(adLossCallbackPart, null, null);
                LogAspect.aspectOf().adLog(lossPoint);
                CocosJavascriptJavaBridge.evalString("g.onRewardVideoADLoss()");
            });
            ToastUtil.showToast(ActivityStackUtil.getInstance().getTopActivity(),
                    "视频加载中,请稍后重试");
        }
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        // The boolean is boxed because join point arguments are passed as objects.
        JoinPoint point = Factory.makeJP(deeplinkCallbackPart, this, this, atAdInfo, Conversions.booleanObject(isSuccess));
        LogAspect.aspectOf().adLog(point);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Only logs. The loaded ad plays when showRewardVideoAD next finds it ready; nothing here
        // shows it.
        JoinPoint point = Factory.makeJP(videoAdLoadedPart, this, this);
        LogAspect.aspectOf().adLog(point);
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        JoinPoint point = Factory.makeJP(videoAdFailedPart, this, this, adError);
        LogAspect.aspectOf().adLog(point);
        // Passes the load error to the reporting method inherited from ADReport.
        adLoadFailReport(adError);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(videoAdPlayStartPart, this, this, atAdInfo);
        LogAspect.aspectOf().adLog(point);
        // A play start is what gets reported as an ad show.
        adShowReport(atAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(videoAdPlayEndPart, this, this, atAdInfo);
        LogAspect.aspectOf().adLog(point);
        // The end of playback is reported separately from the show, through adVideoEndReport.
        adVideoEndReport(atAdInfo);
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(videoAdPlayFailedPart, this, this, adError, atAdInfo);
        // Only logs. No reload, report or script notification happens on a play failure.
        LogAspect.aspectOf().adLog(point);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(videoAdClosedPart, this, this, atAdInfo);
        LogAspect.aspectOf().adLog(point);
        // Requests the next ad as soon as this one closes, so the next showRewardVideoAD call can
        // find one ready instead of taking the loss path.
        atRewardVideoAd.load();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(videoAdPlayClickedPart, this, this, atAdInfo);
        LogAspect.aspectOf().adLog(point);
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        JoinPoint point = Factory.makeJP(rewardPart, this, this, atAdInfo);
        // Only logs. This callback sends nothing to the game script.
        LogAspect.aspectOf().adLog(point);
    }
}
