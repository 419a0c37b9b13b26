package com.ixbeto.ynfl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.ixbeto.ynfl.ui.splsh.SplashAc;

import org.junit.Test;

public class StartTest extends AppHarness {

    @Test
    public void firstStartAsksForAgreementThenOpensHome() {
        SPUtils.getInstance().put("IsPrivacyPolicy", false);
        SplashAc splash = open(SplashAc.class);
        assertTrue(text(splash).contains("同意"));
        tap(splash.findViewById(R.id.tv_agree));
        assertTrue(SPUtils.getInstance().getBoolean("IsPrivacyPolicy"));
        Intent next = started(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = open(MainActivity.class);
        assertTrue(text(main).contains("首页"));
    }

    @Test
    public void disagreeingLeavesTheApp() {
        SPUtils.getInstance().put("IsPrivacyPolicy", false);
        SplashAc splash = open(SplashAc.class);
        tap(splash.findViewById(R.id.tv_disagree));
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("IsPrivacyPolicy"));
    }
}
