/*
 * Routes wheel input and view turning through the zoom controller. The controller may claim a
 * scroll, which cancels vanilla handling, and it scales the accumulated mouse deltas before the
 * player turns.
 */
package com.altelix.advancedzoom.mixin;

import com.altelix.advancedzoom.zoom.ZoomController;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Gives the zoom the wheel first, and slows the movement that turns the player. */
@Mixin(MouseHandler.class)
public abstract class MouseHandlerMixin {

    @Shadow
    private double accumulatedDX;

    @Shadow
    private double accumulatedDY;

    @Inject(method = "onScroll", at = @At("HEAD"), cancellable = true)
    private void advancedzoom$zoomScroll(double scrollY, CallbackInfo ci) {
        // A true result means the controller used the scroll, so vanilla never sees it; false
        // leaves it to the hotbar.
        if (ZoomController.getInstance().onMouseScroll(scrollY)) ci.cancel();
    }

    @Inject(method = "turnPlayer", at = @At("HEAD"))
    private void advancedzoom$slowTurn(CallbackInfo ci) {
        // Scaling the shadowed deltas before turnPlayer reads them shrinks the turn; at base zoom
        // 4 the game test sees a quarter of the unzoomed turn.
        double multiplier = ZoomController.getInstance().getMouseSensitivityMultiplier();
        accumulatedDX *= multiplier;
        accumulatedDY *= multiplier;
    }
}
