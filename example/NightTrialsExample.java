// The start: the host's part, through the stand-in in stubs/. Loads the mod from run/ as Forge would, opens its
// config screen as the Mods list's Config button does, then runs a night with the HUD, saving frames under run/.
// Arguments: world day (default: the configured startDay), players (default 1), sleepers (default 1).
import com.torvalor.nighttrials.config.NightTrialsConfig;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.InBedChatScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.fml.*;

public class NightTrialsExample {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("log4j2.level", "INFO");
        ModLoader.load(new File("run").toPath(), Dist.CLIENT);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(ModLoadingContext.get().getCustomExtension(ConfigScreenFactory.class).screenFunction().apply(minecraft, null));
        save(minecraft.renderFrame(), "run/config-screen.png");
        minecraft.m_91152_(null);

        long day = args.length > 0 ? Long.parseLong(args[0]) : NightTrialsConfig.START_DAY.get();
        ServerLevel level = new MinecraftServer(args.length > 1 ? Integer.parseInt(args[1]) : 1).m_129783_();
        level.m_6907_().stream().limit(args.length > 2 ? Integer.parseInt(args[2]) : 1).forEach(player -> player.sleeping = true);
        level.m_8615_(day * 24000L + 12542L);
        for (int tick = 1; tick <= 24000 && level.m_46468_() < (day + 1) * 24000L; tick++) {
            long before = level.m_46468_();
            level.tick();
            // As in Minecraft, the in-bed screen is open while the local player sleeps.
            if (minecraft.f_91074_.m_5803_() != minecraft.f_91080_ instanceof InBedChatScreen) {
                minecraft.m_91152_(minecraft.f_91074_.m_5803_() ? new InBedChatScreen() : null);
            }
            BufferedImage frame = minecraft.renderFrame();
            if (tick % 100 == 0) {
                System.out.printf("tick %5d  day time %d  HUD: %s%n", tick, level.m_46468_(), String.join(" | ", minecraft.frameText));
            }
            if (before % 24000L < 18000L && level.m_46468_() % 24000L >= 18000L) {
                save(frame, "run/night-hud.png"); // midnight
            }
        }
        System.out.printf("Morning: day time %d%n", level.m_46468_());
    }

    private static void save(BufferedImage frame, String file) throws Exception {
        ImageIO.write(frame, "png", new File(file));
        System.out.println("Saved " + file);
    }
}
