// Stand-in for Fabric Loader's launch: Mixin boot, transforming class loader, entrypoints.
package net.fabricmc.loader.launch;

import java.io.*;
import java.net.URL;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

import com.google.gson.*;

import net.fabricmc.loader.api.FabricLoader;

public final class Launcher {
	private static final ClassLoader PARENT = Launcher.class.getClassLoader();
	private static ClassLoader game;

	public static void main(String[] args) throws Exception {
		Object client = launch();
		// Fabric Loader starts the game's own main method; here run instead reads text commands
		// from standard input.
		client.getClass().getMethod("run").invoke(client);
	}

	// Returns the game's client; Mixin allows one a JVM.
	public static Object launch() throws Exception {
		System.setProperty("mixin.service", Service.class.getName());
		MixinBootstrap.init();
		for (JsonObject mod : FabricLoader.getInstance().mods) {
			for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Service.phases.accept(Phase.DEFAULT);
		IMixinTransformer transformer = Service.transformers.createTransformer();
		game = new ClassLoader(PARENT) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				// -Dyacl=off withholds YACL, as in a game without it.
				if (name.startsWith("dev.isxander.") && "off".equals(System.getProperty("yacl"))) throw new ClassNotFoundException(name);
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded != null) return loaded;
					URL url = PARENT.getResource(name.replace('.', '/') + ".class");
					if (url == null || url.getProtocol().equals("jrt") || name.startsWith("org.spongepowered.")
							|| name.startsWith("org.objectweb.") || name.startsWith(Launcher.class.getPackageName())) {
						return super.loadClass(name, resolve);
					}
					try (InputStream in = url.openStream()) {
						byte[] bytes = transformer.transformClass(MixinEnvironment.getCurrentEnvironment(), name, in.readAllBytes());
						return defineClass(name, bytes, 0, bytes.length);
					} catch (IOException e) {
						throw new ClassNotFoundException(name, e);
					}
				}
			}
		};

		Object client = game.loadClass("net.minecraft.client.Minecraft").getConstructor().newInstance();
		Class<?> loader = game.loadClass(FabricLoader.class.getName()), type = game.loadClass("net.fabricmc.api.ClientModInitializer");
		Object fabric = loader.getMethod("getInstance").invoke(null);
		// Runs the client entrypoints after the client is built, whereas Fabric Loader runs them
		// from inside the client's constructor.
		for (Object entrypoint : (List<?>) loader.getMethod("getEntrypoints", String.class, Class.class).invoke(fabric, "client", type)) {
			type.getMethod("onInitializeClient").invoke(entrypoint);
		}
		return client;
	}

	public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		static IMixinTransformerFactory transformers;
		static IConsumer<Phase> phases;

		@Override public String getName() { return "Launcher"; }
		@Override public boolean isValid() { return true; }
		@Override public IClassProvider getClassProvider() { return this; }
		@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
		@Override public ITransformerProvider getTransformerProvider() { return null; }
		@Override public IClassTracker getClassTracker() { return null; }
		@Override public IMixinAuditTrail getAuditTrail() { return null; }
		@Override public Collection<String> getPlatformAgents() { return List.of(); }
		@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
		@Override public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
		@Override public URL[] getClassPath() { return new URL[0]; }
		@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
		@Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, game); }
		@Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
		@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
		@Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

		@Override
		public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
			try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
				if (in == null) throw new ClassNotFoundException(name);
				ClassNode node = new ClassNode();
				new ClassReader(in).accept(node, readerFlags);
				return node;
			}
		}

		@Override
		public void offer(IMixinInternal internal) {
			if (internal instanceof IMixinTransformerFactory factory) transformers = factory;
			super.offer(internal);
		}

		@Override
		public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
			super.wire(phase, phaseConsumer);
			phases = phaseConsumer;
		}
	}

	@SuppressWarnings("unchecked")
	public static final class Properties extends HashMap<IPropertyKey, Object> implements IGlobalPropertyService {
		private record Key(String name) implements IPropertyKey { }

		@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
		@Override public void setProperty(IPropertyKey key, Object value) { put(key, value); }
		@Override public <T> T getProperty(IPropertyKey key) { return (T) get(key); }
		@Override public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) getOrDefault(key, defaultValue); }
		@Override public String getPropertyString(IPropertyKey key, String defaultValue) { return (String) getOrDefault(key, defaultValue); }
	}
}
