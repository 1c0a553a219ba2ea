// Stand-in for YACL's option, its own builder; a change goes straight to the binding.
package dev.isxander.yacl3.api;

import java.util.function.*;

import dev.isxander.yacl3.gui.controllers.ControllerWidget;

import net.minecraft.network.chat.Component;

public class Option<T> {
	private Component name;
	private Supplier<T> getter;
	private Consumer<T> setter;
	private ControllerWidget<T> controller;

	public static <T> Option<T> createBuilder() { return new Option<>(); }
	public Option<T> description(OptionDescription description) { return this; }
	public Option<T> build() { return this; }
	public Component name() { return name; }
	public ControllerWidget<T> controller() { return controller; }
	public T pendingValue() { return getter.get(); }
	/**
	 * Writes through the binding at once, whereas YACL keeps the value pending until changes are
	 * saved.
	 */
	public void requestSet(T value) { setter.accept(value); }

	public Option<T> name(Component name) {
		this.name = name;
		return this;
	}

	public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
		this.getter = getter;
		this.setter = setter;
		return this;
	}

	public Option<T> controller(Function<Option<T>, ? extends ControllerWidget<T>> controller) {
		this.controller = controller.apply(this);
		return this;
	}
}
