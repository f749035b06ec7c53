/*
 * Loads KeystrokeConfig once at mod initialization into a static field that the client renderers
 * read.
 */
package NorsaNix.norsanix;

import NorsaNix.norsanix.client.KeystrokeConfig;
import net.fabricmc.api.ModInitializer;

public class Norsanix implements ModInitializer {

    public static KeystrokeConfig config;

    @Override
    public void onInitialize() {
        config = KeystrokeConfig.load();
    }
}
