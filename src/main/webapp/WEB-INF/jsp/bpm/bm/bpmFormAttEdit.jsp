<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>编辑数据模型属性</title></head>
<body>
<h1>编辑数据模型属性</h1>
<%-- an empty fmId is not sent: the attribute then belongs to no model --%>
<form method="post" action="save" onsubmit="if(!this.fmId.value)this.fmId.disabled=true">
	<input type="hidden" name="attId" value="<c:out value='${bpmFormAtt.attId}'/>">
	<p>fmId <input name="fmId" value="<c:out value='${bpmFormAtt.fmId}'/>"></p>
	<p>title <input name="title" value="<c:out value='${bpmFormAtt.title}'/>"></p>
	<p>key <input name="key" value="<c:out value='${bpmFormAtt.key}'/>"></p>
	<p>dataType <input name="dataType" value="<c:out value='${bpmFormAtt.dataType}'/>"></p>
	<p>type <input name="type" value="<c:out value='${bpmFormAtt.type}'/>"></p>
	<p>required <input name="required" value="<c:out value='${bpmFormAtt.required}'/>"></p>
	<p>len <input name="len" value="<c:out value='${bpmFormAtt.len}'/>"></p>
	<p>prec <input name="prec" value="<c:out value='${bpmFormAtt.prec}'/>"></p>
	<p>sn <input name="sn" value="<c:out value='${bpmFormAtt.sn}'/>"></p>
	<p>groupTitle <input name="groupTitle" value="<c:out value='${bpmFormAtt.groupTitle}'/>"></p>
	<p>remark <input name="remark" value="<c:out value='${bpmFormAtt.remark}'/>"></p>
	<p><button type="submit">保存</button></p>
</form>
</body>
</html>
