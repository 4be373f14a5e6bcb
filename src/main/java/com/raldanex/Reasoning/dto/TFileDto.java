/*
 * Serializable record of one puzzle file, holding its sentence, question, five answer strings,
 * commentary and hint text plus integer flags; BaseFragment sets isHint to 1 once a hint is spent.
 */
package com.raldanex.Reasoning.dto;

import java.io.Serializable;

public class TFileDto implements Serializable
{
    private static final long serialVersionUID = 1L;
    public Integer fileId;
    public String title;
    public Integer stageId;
    public Integer fileNo;
    /**
     * Line breaks may be stored as a literal backslash-n pair, which ReasoningFragment turns into
     * real newlines.
     */
    public String sentence;
    public String question;
	public String answer1;
	public String answer2;
	public String answer3;
	public String answer4;
	public String answer5;
	public String commentary;
	public String hint;
	public Integer isClear;
	public Integer isHint;
	public Integer isUnlock;
	public Integer unlockFileId;
}
