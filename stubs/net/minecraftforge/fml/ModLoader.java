// Stand-in for Forge's mod loading.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {
    public static void load(Path gameDir, Dist dist) throws Exception {
        I18n.load("minecraft");
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            // Constructs each mod, and registers each subscriber for this side on the bus it names.
            try (Stream<Path> files = Files.walk(root)) {
                // Forge registers a subscriber only with the mod whose modid it names; this scan
                // ignores modid and registers every subscriber it finds, all on one shared mod
                // bus.
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace('/', '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (type.isAnnotationPresent(Mod.class)) {
                        I18n.load(type.getAnnotation(Mod.class).value());
                        type.getDeclaredConstructor().newInstance();
                    } else if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                    }
                }
            }
        }
        for (Map.Entry<String, ForgeConfigSpec> config : ModLoadingContext.get().configs.entrySet()) {
            Path file = gameDir.resolve("config").resolve(config.getKey());
            Files.createDirectories(file.getParent());
            CommentedFileConfig fileConfig = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
            fileConfig.load();
            config.getValue().setConfig(fileConfig);
        }
        FMLCommonSetupEvent commonSetup = new FMLCommonSetupEvent();
        modBus.post(commonSetup);
        commonSetup.runEnqueuedWork();
        if (dist == Dist.CLIENT) {
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterGuiOverlaysEvent(Minecraft.m_91087_().f_91065_.overlays));
        }
    }
}
