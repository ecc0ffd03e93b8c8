/*
 * Runs MenuLayoutTest's layout checks with ads switched off.
 */
package app;

import org.junit.Test;

public class MenuLayoutAdsOffTest {
    @Test
    public void everyLayoutWithAdsOff() throws Exception {
        MenuLayoutTest.checkEveryLayout(false);
    }
}
