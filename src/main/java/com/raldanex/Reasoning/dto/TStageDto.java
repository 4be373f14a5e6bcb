/*
 * Serializable record of one stage: id, title, integer clear and unlock flags, and an unlock file
 * id.
 */
package com.raldanex.Reasoning.dto;

import java.io.Serializable;

public class TStageDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    public Integer stageId;
    public String title;
    public Integer isClear;
	public Integer isUnlock;
	public Integer unlockFileId;
}
