package com.altelix.advancedzoom.zoom;

import com.altelix.advancedzoom.AdvancedZoomClient;
import com.altelix.advancedzoom.config.ModConfig;
import com.altelix.advancedzoom.config.ZoomMode;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;

/**
 * Central zoom state. Smoothly interpolates the rendered FOV toward the target zoom
 * so the effect reads as a camera zoom rather than a hard FOV snap.
 */
public class ZoomController {
    private static final ZoomController INSTANCE = new ZoomController();

    private boolean isToggleActive = false;
    private boolean wasZooming = false;
    private float targetZoom = 4.0f;
    private float currentZoom = 1.0f;
    /**
     * Zero means no frame has been timed yet.
     */
    private long lastFrameNano = 0L;

    private ZoomController() {
    }

    public static ZoomController getInstance() {
        return INSTANCE;
    }

    /** Returns true when the zoom keybind is held or the toggle is active. */
    public boolean isZooming() {
        Minecraft mc = Minecraft.getInstance();
        if (mc == null || mc.player == null) return false;
        // Do not zoom while interacting with any screen.
        if (mc.gui != null && mc.gui.screen() != null) return false;

        ModConfig config = ModConfig.get();
        if (config.zoomMode == ZoomMode.HOLD) {
            // In hold mode the toggle state is cleared so switching modes starts clean.
            isToggleActive = false;
            return AdvancedZoomClient.zoomKey != null && AdvancedZoomClient.zoomKey.isDown();
        }
        return isToggleActive;
    }

    public void toggleZoom() {
        isToggleActive = !isToggleActive;
        if (isToggleActive) {
            // Anchor the zoom level to the configured base each time zoom engages.
            targetZoom = ModConfig.get().baseZoom;
        }
    }

    public void stopZooming() {
        isToggleActive = false;
    }

    /**
     * Handles mouse scroll while zoomed.
     *
     * @return true if the scroll was consumed because zoom is active.
     */
    public boolean onMouseScroll(double scrollAmount) {
        if (!isZooming()) return false;

        ModConfig config = ModConfig.get();
        // Scale scroll steps with current zoom so deep zoom still feels responsive.
        float delta = (float) (scrollAmount * config.scrollSensitivity * (1.0f + (targetZoom * 0.15f)));
        // Math.clamp throws if minZoom is greater than maxZoom.
        targetZoom = Math.clamp(targetZoom + delta, config.minZoom, config.maxZoom);
        return true;
    }

    /** Returns the FOV to render with, smoothly lerped toward the zoom target. */
    public float getModifiedFov(float baseFov) {
        // This must run every frame, because both the rising-edge reset and the frame timing
        // depend on it.
        boolean zooming = isZooming();

        // Reset to base zoom on the rising edge of zoom so engaging always starts at baseZoom.
        if (zooming && !wasZooming) {
            targetZoom = ModConfig.get().baseZoom;
        }
        wasZooming = zooming;

        long now = System.nanoTime();
        // On the first frame the delta is 0, which is then raised to the 0.0005 s floor.
        if (lastFrameNano == 0L) lastFrameNano = now;
        float deltaSeconds = (now - lastFrameNano) / 1_000_000_000f;
        lastFrameNano = now;
        // Capping at 0.1 s stops a long pause from jumping the zoom straight to its target.
        deltaSeconds = Math.clamp(deltaSeconds, 0.0005f, 0.1f);

        float target = zooming ? targetZoom : 1.0f;
        float speed = ModConfig.get().zoomSpeed;
        // Exponential smoothing, frame-rate independent.
        float factor = 1.0f - (float) Math.exp(-speed * deltaSeconds);
        currentZoom = Mth.lerp(factor, currentZoom, target);

        // Snap tiny residuals back to 1.0 to avoid never quite reaching the resting FOV.
        if (!zooming && Math.abs(currentZoom - 1.0f) < 0.002f) {
            currentZoom = 1.0f;
        }

        // Values at or just above 1 return baseFov untouched rather than a nearly equal quotient.
        if (currentZoom <= 1.0001f) return baseFov;
        return baseFov / currentZoom;
    }

    /** Returns the mouse sensitivity multiplier when smooth mouse is enabled. */
    public double getMouseSensitivityMultiplier() {
        if (!ModConfig.get().smoothMouse || currentZoom <= 1.001f) return 1.0;
        return 1.0 / currentZoom;
    }

    /** Returns true if the player HUD should currently be hidden. */
    public boolean shouldHideHud() {
        return isZooming() && ModConfig.get().hideHud;
    }

    public float getCurrentZoomFactor() {
        return currentZoom;
    }

    public float getTargetZoom() {
        return targetZoom;
    }
}
