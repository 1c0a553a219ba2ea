/*
 * Takes over mouse click, drag and scroll handling on slider elements by injecting at the head of
 * the original handlers. A left or right press inside sliderBounds sets mouseDown and moves the
 * value to the pointer. Later drags with those buttons keep updating the value while that flag
 * holds. Setting a return value cancels the original handler; returning without one lets it run.
 */
package com.altelix.advancedzoom.mixin;

import dev.isxander.yacl3.api.utils.Dimension;
import dev.isxander.yacl3.gui.controllers.slider.SliderControllerElement;

import net.minecraft.client.input.MouseButtonEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Handles click, drag and scroll on YACL sliders at the head of the original methods,
 * so pressing inside the slider bounds reliably starts a drag and sets the value.
 */
@Pseudo
@Mixin(SliderControllerElement.class)
public abstract class YaclSliderFixMixin {

    @Shadow
    private Dimension<Integer> sliderBounds;

    @Shadow
    private boolean mouseDown;

    @Shadow
    public abstract boolean isAvailable();

    @Shadow
    protected abstract void setValueFromMouse(double mouseX);

    @Shadow
    public abstract void incrementValue(double amount);

    @Shadow
    public abstract boolean isMouseOver(double mouseX, double mouseY);

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void advancedzoom$fixYaclSliderClick(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        // An unavailable slider reports the click as unhandled and skips the original handler.
        if (!isAvailable()) {
            cir.setReturnValue(false);
            return;
        }
        if (event.button() != 0 && event.button() != 1) return;
        // Coordinates are cast to int for the hit test, so x 10.7 is tested as 10.
        if (sliderBounds == null || !sliderBounds.isPointInside((int) event.x(), (int) event.y())) return;

        // The drag handler moves the value only while this flag is set.
        mouseDown = true;
        setValueFromMouse(event.x());
        cir.setReturnValue(true);
    }

    @Inject(method = "mouseDragged", at = @At("HEAD"), cancellable = true)
    private void advancedzoom$fixYaclSliderDrag(MouseButtonEvent event, double deltaX, double deltaY, CallbackInfoReturnable<Boolean> cir) {
        if (!isAvailable()) {
            cir.setReturnValue(false);
            return;
        }
        // Without a prior press inside the bounds, the original drag handler runs instead.
        if ((event.button() != 0 && event.button() != 1) || !mouseDown) return;
        setValueFromMouse(event.x());
        cir.setReturnValue(true);
    }

    @Inject(method = "mouseScrolled", at = @At("HEAD"), cancellable = true)
    private void advancedzoom$fixYaclSliderScroll(double mouseX, double mouseY, double scrollX, double scrollY, CallbackInfoReturnable<Boolean> cir) {
        // Unlike click and drag, an unavailable slider here falls through to the original handler.
        if (!isAvailable() || !isMouseOver(mouseX, mouseY)) return;
        // scrollY is passed unscaled as the increment amount.
        incrementValue(scrollY);
        cir.setReturnValue(true);
    }
}
