<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>表单模型数据示例</title></head>
<body>
<h1><c:out value="${bpmFormModel.name}"/> (<c:out value="${bpmFormModel.key}"/>)</h1>
<pre><c:out value="${jsonCode}"/></pre>
</body>
</html>
