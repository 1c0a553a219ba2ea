/*
 * Builds a config screen from vanilla widgets, arranged as a 320-pixel column of toggle buttons
 * and sliders that edit the object returned by ModConfig.get(). Each toggle flips one field,
 * relabels itself and saves. Each ModernSlider maps its 0–1 position linearly onto one field's
 * range through a setter lambda, and reads its label text back through a supplier. Reset, Save and
 * closing the screen all save. Reset then opens a fresh instance so the widgets are rebuilt from
 * the reset values.
 */
package com.altelix.advancedzoom.config;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ModernFallbackConfigScreen extends Screen {
    private final Screen parent;
    /**
     * Captured once in the constructor; every widget lambda reads and writes this object.
     */
    private final ModConfig config;

    public ModernFallbackConfigScreen(Screen parent) {
        super(Component.translatable("config.advanced_zoom.title"));
        this.parent = parent;
        this.config = ModConfig.get();
    }

    @Override
    protected void init() {
        super.init();
        int cardWidth = 320;
        int startX = (this.width - cardWidth) / 2;
        // Starts 120 px above the vertical center but never above y=35, which keeps clear of the
        // title at y=15. For example, a height of 240 gives max(35, 0) = 35, and a height of 480
        // gives 120.
        int y = Math.max(35, (this.height / 2) - 120);
        
        Button zoomModeBtn = Button.builder(getZoomModeText(config.zoomMode), btn -> {
            // Only two modes exist here, so each click alternates HOLD and TOGGLE.
            config.zoomMode = config.zoomMode == ZoomMode.HOLD ? ZoomMode.TOGGLE : ZoomMode.HOLD;
            btn.setMessage(getZoomModeText(config.zoomMode));
            ModConfig.save();
        }).bounds(startX, y, cardWidth, 20).tooltip(Tooltip.create(Component.translatable("config.advanced_zoom.zoom_mode.desc"))).build();
        this.addRenderableWidget(zoomModeBtn);
        y += 24;

        // Speed spans 1–25. The position is (speed − 1) / 24, so 8.0 becomes 7/24 ≈ 0.29, and the
        // setter inverts this with 1 + val × 24. Values are continuous, not snapped to a step.
        ModernSlider zoomSpeedSlider = new ModernSlider(startX, y, cardWidth, 20, 
            Component.translatable("config.advanced_zoom.zoom_speed"), 
            (config.zoomSpeed - 1.0f) / 24.0f, val -> config.zoomSpeed = 1.0f + val * 24.0f, 
            () -> String.format("%.1f", config.zoomSpeed),
            Component.translatable("config.advanced_zoom.zoom_speed.desc")); 
        this.addRenderableWidget(zoomSpeedSlider);
        y += 24;

        // Base zoom spans 1.5–20. For example, 4.0 maps to 2.5 / 18.5 ≈ 0.135.
        ModernSlider baseZoomSlider = new ModernSlider(startX, y, cardWidth, 20, 
            Component.translatable("config.advanced_zoom.base_zoom"), 
            (config.baseZoom - 1.5f) / 18.5f, val -> config.baseZoom = 1.5f + val * 18.5f, 
            () -> String.format("%.1fx", config.baseZoom),
            Component.translatable("config.advanced_zoom.base_zoom.desc")); 
        this.addRenderableWidget(baseZoomSlider);
        y += 24;

        // Sensitivity spans 0.1–2.0. For example, 0.5 maps to 0.4 / 1.9 ≈ 0.21.
        ModernSlider sensitivitySlider = new ModernSlider(startX, y, cardWidth, 20, 
            Component.translatable("config.advanced_zoom.scroll_sensitivity"), 
            (config.scrollSensitivity - 0.1f) / 1.9f, val -> config.scrollSensitivity = 0.1f + val * 1.9f, 
            () -> String.format("%.2f", config.scrollSensitivity),
            Component.translatable("config.advanced_zoom.scroll_sensitivity.desc")); 
        this.addRenderableWidget(sensitivitySlider);
        y += 24;

        Button hideHudBtn = Button.builder(getToggleText("config.advanced_zoom.hide_hud", config.hideHud), btn -> {
            config.hideHud = !config.hideHud;
            btn.setMessage(getToggleText("config.advanced_zoom.hide_hud", config.hideHud));
            ModConfig.save();
        }).bounds(startX, y, cardWidth, 20).tooltip(Tooltip.create(Component.translatable("config.advanced_zoom.hide_hud.desc"))).build();
        this.addRenderableWidget(hideHudBtn);
        y += 24;

        Button smoothMouseBtn = Button.builder(getToggleText("config.advanced_zoom.smooth_mouse", config.smoothMouse), btn -> {
            config.smoothMouse = !config.smoothMouse;
            btn.setMessage(getToggleText("config.advanced_zoom.smooth_mouse", config.smoothMouse));
            ModConfig.save();
        }).bounds(startX, y, cardWidth, 20).tooltip(Tooltip.create(Component.translatable("config.advanced_zoom.smooth_mouse.desc"))).build();
        this.addRenderableWidget(smoothMouseBtn);
        // An extra 8 px separates the bottom button row from the options above it.
        y += 32;

        // Two buttons share the card with an 8 px gap: (320 − 8) / 2 = 156 px each. The second
        // starts at startX + 164.
        int buttonWidth = (cardWidth - 8) / 2;
        this.addRenderableWidget(Button.builder(Component.translatable("config.advanced_zoom.button.reset"), btn -> {
            config.resetToDefaults();
            ModConfig.save();
            // Replaces this screen rather than refreshing widgets. The original parent is passed
            // on, so closing still returns to it.
            if (this.minecraft != null) this.minecraft.setScreenAndShow(new ModernFallbackConfigScreen(this.parent));
        }).bounds(startX, y, buttonWidth, 20).build());

        this.addRenderableWidget(Button.builder(Component.translatable("config.advanced_zoom.button.save"), btn -> {
            ModConfig.save();
            this.onClose();
        }).bounds(startX + buttonWidth + 8, y, buttonWidth, 20).build());
    }

    private static Component getZoomModeText(ZoomMode mode) {
        return Component.translatable("config.advanced_zoom.zoom_mode").append(": ").append(mode.getDisplayName());
    }

    private static Component getToggleText(String key, boolean enabled) {
        return Component.translatable(key).append(": ").append(CommonComponents.optionStatus(enabled));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        this.extractTransparentBackground(graphics);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        
        // Drawn after the widgets, centered at y=15 in opaque white (ARGB 0xFFFFFFFF).
        graphics.centeredText(this.font, this.title, this.width / 2, 15, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        // Saving here also persists changes when the screen is left without pressing Save.
        ModConfig.save();
        if (this.minecraft != null) this.minecraft.setScreenAndShow(this.parent);
    }

    /**
     * Slider whose label is "<label>: <formatted value>". The value text comes from the supplier,
     * which reads the config field, so the label reflects whatever the setter last stored.
     */
    private static class ModernSlider extends AbstractSliderButton {
        private final Consumer<Float> onValueChange;
        private final Supplier<String> valueTextSupplier;
        private final Component label;

        public ModernSlider(int x, int y, int width, int height, Component label, double initialValue, Consumer<Float> onValueChange, Supplier<String> valueTextSupplier, Component tooltip) {
            // Starts with an empty message because label and supplier are not yet assigned during
            // the super call; updateMessage at the end fills it in.
            super(x, y, width, height, CommonComponents.EMPTY, initialValue);
            this.label = label;
            this.onValueChange = onValueChange;
            this.valueTextSupplier = valueTextSupplier;
            this.setTooltip(Tooltip.create(tooltip));
            this.updateMessage();
        }

        @Override
        protected void updateMessage() {
            this.setMessage(Component.literal(this.label.getString() + ": " + valueTextSupplier.get()));
        }

        @Override
        protected void applyValue() {
            // Narrows to float and saves on every value change, so a drag writes the config many
            // times.
            this.onValueChange.accept((float) this.value);
            ModConfig.save();
        }

        @Override
        public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
            if (this.isMouseOver(mouseX, mouseY)) {
                // Each scroll notch moves 4% of the track regardless of scroll magnitude, because
                // only the sign is used. For zoom speed that is 0.04 × 24 = 0.96 per notch.
                double step = 0.04;
                double newVal = Math.clamp(this.value + Math.signum(scrollY) * step, 0.0, 1.0);
                this.setValue(newVal);
                return true;
            }
            return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
        }

        @Override
        public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
            if (this.isMouseOver(event.x(), event.y())) {
                // A click jumps the value straight to the pointer position instead of only
                // starting a drag.
                this.updateValueFromMouse(event.x());
                this.setFocused(true);
                return true;
            }
            return super.mouseClicked(event, doubleClick);
        }

        public boolean mouseDragged(MouseButtonEvent event, double deltaX, double deltaY) {
            this.updateValueFromMouse(event.x());
            return true;
        }
        
        @Override
        protected void onDrag(MouseButtonEvent event, double mouseX, double mouseY) {
            this.updateValueFromMouse(event.x());
            super.onDrag(event, mouseX, mouseY);
        }

        /**
         * The track is inset 4 px on each side. With x=100 and width 320, a mouse x of 104 gives
         * 0, 420 gives 1, and 262 gives 158 / 312 ≈ 0.506. Positions beyond either end clamp.
         */
        private void updateValueFromMouse(double mouseX) {
            double relativeX = mouseX - (this.getX() + 4.0);
            double totalWidth = this.width - 8.0;
            double newVal = Math.clamp(relativeX / totalWidth, 0.0, 1.0);
            this.setValue(newVal);
        }
    }
}
