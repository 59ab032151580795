// Stand-in for Forge's ForgeGui.
package net.minecraftforge.client.gui.overlay;

import java.util.*;

public class ForgeGui {
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
}
