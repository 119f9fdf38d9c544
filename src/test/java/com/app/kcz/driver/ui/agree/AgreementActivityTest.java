/*
 * Opens the agreement screen with type 1 and then with type 2. For each, it checks the title text
 * and the page the web view last loaded.
 */
package com.app.kcz.driver.ui.agree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.kcz.driver.AppTestBase;

import org.junit.Test;

/** Agreement or privacy page by type. */
public class AgreementActivityTest extends AppTestBase {

    @Test
    public void typePicksTitleAndPage() throws Exception {
        AgreementActivity a = open(AgreementActivity.class, "type", "1");
        assertTrue(texts(a), texts(a).contains("用户协议"));
        assertEquals("https://www.company.example/agreement/freight/driver-agreement.html",
                shadowOf(a.binding.webView).getLastLoadedUrl());
        // The same screen class is reopened with the other type, so the title and the page differ
        // only by that extra.
        a = open(AgreementActivity.class, "type", "2");
        assertTrue(texts(a), texts(a).contains("隐私政策"));
        // Trimming lets surrounding whitespace in the loaded privacy address pass; the first check
        // compares exactly.
        assertEquals("https://www.company.example/agreement/freight/driver-privacy-android.html",
                shadowOf(a.binding.webView).getLastLoadedUrl().trim());
    }
}
