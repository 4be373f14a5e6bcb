/*
 * Serializable holder for shared integer settings, including the hint counter that hint opening
 * decrements.
 */
package com.raldanex.Reasoning.dto;

import java.io.Serializable;

public class TCommonDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    public Integer isReview;
	public Integer isSound;
	public Integer isTutorial;
	public Integer hintLife;
}
