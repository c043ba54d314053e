// Stand-in for a Mojang library.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
