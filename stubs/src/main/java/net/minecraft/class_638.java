// Stand-in for the game's ClientWorld: its entities, its time in ticks and its live particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 {
	private final List<class_1297> entities = new ArrayList<>();
	private final List<class_703> particles = new ArrayList<>();
	private final class_5819 random = new class_5819();
	private long time;

	public Iterable<class_1297> method_18112() {
		return entities;
	}

	public long method_75260() {
		return time;
	}

	public void addEntity(class_1297 entity) {
		entities.add(entity);
	}

	/** Spawns a particle of a registered type through its factory. */
	public class_703 addParticle(class_2400 type, double x, double y, double z) {
		class_703 particle = ParticleFactoryRegistry.getInstance().factory(type).method_3090(type, this, x, y, z, 0, 0, 0, random);
		particles.add(particle);
		return particle;
	}

	public List<class_703> particles() {
		return particles;
	}

	/** Moves time on by a tick, ticks each live particle and drops the dead ones. */
	public void tick() {
		time++;
		particles.forEach(class_703::method_3070);
		particles.removeIf((particle) -> !particle.method_3086());
	}
}
