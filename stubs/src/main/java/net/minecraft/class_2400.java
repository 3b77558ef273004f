// Stand-in for the game's SimpleParticleType: a particle type with no parameters.
package net.minecraft;

public class class_2400 {
}
