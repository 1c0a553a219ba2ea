/*
 * Lets the zoom controller stop each HUD render call before any of it draws.
 */
package com.altelix.advancedzoom.mixin;

import com.altelix.advancedzoom.zoom.ZoomController;

import net.minecraft.client.gui.Gui;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Skips drawing the HUD while the zoom hides it. */
@Mixin(Gui.class)
public abstract class GuiMixin {

    /**
     * Cancelling at HEAD skips the whole render, so nothing is half drawn; the game test sees this
     * only while zoomed with hideHud set.
     */
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void advancedzoom$hideHud(CallbackInfo ci) {
        if (ZoomController.getInstance().shouldHideHud()) ci.cancel();
    }
}
