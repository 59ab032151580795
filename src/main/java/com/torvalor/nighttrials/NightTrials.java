/*
 * Mod entry point: the constructor registers the common config under the file name
 * nighttrials-common.toml and subscribes commonSetup to the mod event bus, which later queues
 * NetworkHandler.register and logs completion.
 */
package com.torvalor.nighttrials;

import com.torvalor.nighttrials.config.NightTrialsConfig;
import com.torvalor.nighttrials.network.NetworkHandler;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Main mod entry point for Night Trials.
 */
@Mod(NightTrials.MOD_ID)
public class NightTrials {

    public static final String MOD_ID = "nighttrials";
    public static final Logger LOGGER = LogManager.getLogger();

    public NightTrials() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, NightTrialsConfig.SPEC, "nighttrials-common.toml");

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers the network registration until after Forge's parallel setup phase and
        // runs it on the main thread, so the registration does not race other mods' setup.
        event.enqueueWork(NetworkHandler::register);
        LOGGER.info("Night Trials common setup completed.");
    }
}
