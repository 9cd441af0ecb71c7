<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>编辑表单模型</title></head>
<body>
<h1>编辑表单模型</h1>
<%-- an empty treeId is not sent: the model then stays without a category --%>
<form method="post" action="save" onsubmit="if(!this.treeId.value)this.treeId.disabled=true">
	<input type="hidden" name="fmId" value="<c:out value='${bpmFormModel.fmId}'/>">
	<p>name <input name="name" value="<c:out value='${bpmFormModel.name}'/>"></p>
	<p>key <input name="key" value="<c:out value='${bpmFormModel.key}'/>"></p>
	<p>descp <input name="descp" value="<c:out value='${bpmFormModel.descp}'/>"></p>
	<p>treeId <input name="treeId" value="<c:out value='${bpmFormModel.treeId}'/>"></p>
	<p>atts (JSON)<br><textarea name="atts" rows="12" cols="100"></textarea></p>
	<p><label><input type="checkbox" name="deploy" value="true"> deploy</label>
		<label><input type="checkbox" name="deployNew" value="true"> deployNew</label></p>
	<p><button type="submit">保存</button></p>
</form>
<c:if test="${not empty bpmFormModel.fmId}">
<script>
fetch("../bpmFormAtt/getByFmId?fmId=" + encodeURIComponent("<c:out value='${bpmFormModel.fmId}'/>"))
	.then(function (response) { return response.text(); })
	.then(function (atts) { document.forms[0].atts.value = atts; });
</script>
</c:if>
</body>
</html>
