// Stand-in for the Bukkit API: a place in a world, with the way it faces.
package org.bukkit;

public class Location {
	private final World mundo;
	private final double x, y, z;
	private float yaw, pitch;

	public Location(World mundo, double x, double y, double z) {
		this.mundo = mundo;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return mundo;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}
}
