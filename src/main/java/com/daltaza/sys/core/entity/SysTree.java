/*
 * Tree node row with a string key and a path; it has no base-class callbacks, so the key must be
 * set before saving.
 */
package com.daltaza.sys.core.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统分类树节点，path为自根起的节点路径，如1.2.
 */
@Entity
@Table(name = "SYS_TREE")
public class SysTree implements Serializable {
	@Id
	@Column(name = "TREE_ID_")
	protected String treeId;

	@Column(name = "PATH_")
	protected String path;

	public String getTreeId() {
		return treeId;
	}

	public void setTreeId(String treeId) {
		this.treeId = treeId;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
