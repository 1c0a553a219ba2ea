/*
 * Rewrites the renderer's field of view on its way out by handing the computed value to the zoom
 * controller.
 */
package com.altelix.advancedzoom.mixin;

import com.altelix.advancedzoom.zoom.ZoomController;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Passes the FOV that each frame renders with through the zoom. */
@Mixin(GameRenderer.class)
public abstract class GameRendererMixin {

    /**
     * Injecting at RETURN gives the controller the finished vanilla FOV as input; in the game
     * test, 70 comes back as 17.5 while zoomed at base zoom 4.
     */
    @Inject(method = "getFov", at = @At("RETURN"), cancellable = true)
    private void advancedzoom$zoomFov(CallbackInfoReturnable<Float> cir) {
        cir.setReturnValue(ZoomController.getInstance().getModifiedFov(cir.getReturnValue()));
    }
}
