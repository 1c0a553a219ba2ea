/*
 * Gives Mod Menu a config-screen factory that opens the YACL screen when YACL's API class loads,
 * and otherwise opens the built-in fallback screen.
 */
package com.altelix.advancedzoom.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.minecraft.client.gui.screens.Screen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return ModMenuIntegration::createConfigScreen;
    }

    public static Screen createConfigScreen(Screen parent) {
        try {
            // Catching Throwable also covers linkage errors raised while YaclConfigScreen resolves
            // YACL classes, not just ClassNotFoundException.
            Class.forName("dev.isxander.yacl3.api.YetAnotherConfigLib");
            return YaclConfigScreen.createScreen(parent);
        } catch (Throwable t) {
            return new ModernFallbackConfigScreen(parent);
        }
    }
}
