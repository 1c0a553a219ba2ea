// Stand-in for Minecraft's button, its own builder: a left click runs its action.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
	private final Consumer<Button> onPress;

	private Button(Component message, Consumer<Button> onPress) {
		super(0, 0, 0, 0, message);
		this.onPress = onPress;
	}

	public static Button builder(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }
	/**
	 * Drops the tooltip, which Minecraft's builder would set on the button.
	 */
	public Button tooltip(Tooltip tooltip) { return this; }
	public Button build() { return this; }
	@Override public void onClick(MouseButtonEvent event) { onPress.accept(this); }

	public Button bounds(int x, int y, int width, int height) {
		setBounds(x, y, width, height);
		return this;
	}
}
