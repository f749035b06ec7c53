package NorsaNix.norsanix;

import net.fabricmc.api.ModInitializer;

public class Norsanix implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
