/*
 * Builds a YACL screen with one category split into a behavior group and a display group. It
 * exposes the same six settings as the fallback screen, with matching ranges: speed 1–25, base
 * zoom 1.5–20 and sensitivity 0.1–2. Each option binds a default, a getter and a setter on the
 * ModConfig.get() object, and every setter saves immediately. The screen's save action saves once
 * more.
 */
package com.altelix.advancedzoom.config;

import com.altelix.advancedzoom.AdvancedZoomClient;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YaclConfigScreen {
	/**
	 * Fetched once; every binding lambda below closes over this same object.
	 */
	public static Screen createScreen(Screen parent) {
		ModConfig config = ModConfig.get();
		return YetAnotherConfigLib.createBuilder()
				.title(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".title"))
				.category(ConfigCategory.createBuilder()
						.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".category.general"))
						.tooltip(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".title"))
						.group(OptionGroup.createBuilder()
								.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".group.behavior"))
								.option(Option.<ZoomMode>createBuilder()
										.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".zoom_mode"))
										.description(OptionDescription.of(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".zoom_mode.desc")))
										.binding(ZoomMode.HOLD, () -> config.zoomMode, value -> {
											config.zoomMode = value;
											ModConfig.save();
										})
										.controller(opt -> EnumControllerBuilder.create(opt)
												.enumClass(ZoomMode.class)
												.formatValue(ZoomMode::getDisplayName))
										.build())
								.option(Option.<Float>createBuilder()
										.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".zoom_speed"))
										.description(OptionDescription.of(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".zoom_speed.desc")))
										.binding(8.0f, () -> config.zoomSpeed, value -> {
											config.zoomSpeed = value;
											ModConfig.save();
										})
										.controller(opt -> FloatSliderControllerBuilder.create(opt)
												.range(1.0f, 25.0f)
												.step(0.5f)
												.formatValue(val -> Component.literal(String.format("%.1f", val))))
										.build())
								.option(Option.<Float>createBuilder()
										.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".base_zoom"))
										.description(OptionDescription.of(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".base_zoom.desc")))
										.binding(4.0f, () -> config.baseZoom, value -> {
											config.baseZoom = value;
											ModConfig.save();
										})
										.controller(opt -> FloatSliderControllerBuilder.create(opt)
												.range(1.5f, 20.0f)
												.step(0.5f)
												.formatValue(val -> Component.literal(String.format("%.1fx", val))))
										.build())
								.option(Option.<Float>createBuilder()
										.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".scroll_sensitivity"))
										.description(OptionDescription.of(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".scroll_sensitivity.desc")))
										.binding(0.5f, () -> config.scrollSensitivity, value -> {
											config.scrollSensitivity = value;
											ModConfig.save();
										})
										.controller(opt -> FloatSliderControllerBuilder.create(opt)
												.range(0.1f, 2.0f)
												.step(0.05f)
												.formatValue(val -> Component.literal(String.format("%.2f", val))))
										.build())
								.build())
						.group(OptionGroup.createBuilder()
								.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".group.display"))
								.option(Option.<Boolean>createBuilder()
										.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".hide_hud"))
										.description(OptionDescription.of(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".hide_hud.desc")))
										.binding(false, () -> config.hideHud, value -> {
											config.hideHud = value;
											ModConfig.save();
										})
										.controller(TickBoxControllerBuilder::create)
										.build())
								.option(Option.<Boolean>createBuilder()
										.name(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".smooth_mouse"))
										.description(OptionDescription.of(Component.translatable("config." + AdvancedZoomClient.MOD_ID + ".smooth_mouse.desc")))
										.binding(true, () -> config.smoothMouse, value -> {
											config.smoothMouse = value;
											ModConfig.save();
										})
										.controller(TickBoxControllerBuilder::create)
										.build())
								.build())
						.build())
				.save(ModConfig::save)
				.build()
				.generateScreen(parent);
	}
}
