<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>表单模型</title></head>
<body>
<h1>表单模型</h1>
<table>
	<tr><th>fmId</th><td><c:out value="${bpmFormModel.fmId}"/></td></tr>
	<tr><th>name</th><td><c:out value="${bpmFormModel.name}"/></td></tr>
	<tr><th>key</th><td><c:out value="${bpmFormModel.key}"/></td></tr>
	<tr><th>descp</th><td><c:out value="${bpmFormModel.descp}"/></td></tr>
	<tr><th>treeId</th><td><c:out value="${bpmFormModel.treeId}"/></td></tr>
	<tr><th>status</th><td><c:out value="${bpmFormModel.status}"/></td></tr>
	<tr><th>version</th><td><c:out value="${bpmFormModel.version}"/></td></tr>
	<tr><th>isMain</th><td><c:out value="${bpmFormModel.isMain}"/></td></tr>
	<tr><th>mainModelId</th><td><c:out value="${bpmFormModel.mainModelId}"/></td></tr>
</table>
<pre><c:out value="${jsonCode}"/></pre>
</body>
</html>
