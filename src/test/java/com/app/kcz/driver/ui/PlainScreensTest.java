/*
 * Opens four screens in turn and checks that each one's visible text includes an expected phrase.
 * A table of screen class and phrase drives one loop, so covering another screen means adding a
 * row.
 */
package com.app.kcz.driver.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.app.kcz.driver.AppTestBase;
import com.app.kcz.driver.ui.my.custom.CustomActivity;
import com.app.kcz.driver.ui.my.setting.customer.CustomerActivity;
import com.app.kcz.driver.ui.user.driver.info.UserInfoActivity;
import com.app.kcz.driver.ui.user.login.LoginActivity;

import org.junit.Test;

/** The customer, login and user info screens show their text. */
public class PlainScreensTest extends AppTestBase {

    @Test
    public void customerLoginAndUserInfoScreensShowTheirText() throws Exception {
        // Both customer service screens are expected to show the same phrase.
        Object[][] screens = {{CustomActivity.class, "客服电话"}, {CustomerActivity.class, "客服电话"},
                {LoginActivity.class, "请重新登录"}, {UserInfoActivity.class, "请完善个人信息"}};
        for (Object[] s : screens) {
            // The unchecked cast holds only while each row's first cell is an Activity class.
            String t = texts(open((Class<? extends Activity>) s[0]));
            assertTrue(t, t.contains((String) s[1]));
        }
    }
}
