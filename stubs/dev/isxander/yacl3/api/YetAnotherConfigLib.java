// Stand-in for YACL: a screen of option rows that saves on close.
package dev.isxander.yacl3.api;

import java.util.*;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib {
	private Component title;
	private final List<ConfigCategory> categories = new ArrayList<>();
	private Runnable saveFunction;

	public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }
	public YetAnotherConfigLib build() { return this; }

	public YetAnotherConfigLib title(Component title) {
		this.title = title;
		return this;
	}

	public YetAnotherConfigLib category(ConfigCategory category) {
		categories.add(category);
		return this;
	}

	public YetAnotherConfigLib save(Runnable saveFunction) {
		this.saveFunction = saveFunction;
		return this;
	}

	public Screen generateScreen(Screen parent) {
		return new Screen(title) {
			@Override
			protected void init() {
				int y = 30;
				// Lists the rows of every category in one column, where YACL gives each category
				// its own tab.
				for (ConfigCategory category : categories) {
					for (Option<?> option : category.options) {
						addRenderableWidget(option.controller().place(20, y, width - 40, 20));
						y += 22;
					}
				}
			}

			@Override
			public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
				graphics.centeredText(font, title, width / 2, 10, 0xFFFFFFFF);
				super.extractRenderState(graphics, mouseX, mouseY, partialTick);
			}

			@Override
			public void onClose() {
				// Saves on any close; YACL runs the save function only when its save button
				// applies changes.
				saveFunction.run();
				minecraft.setScreenAndShow(parent);
			}
		};
	}
}
